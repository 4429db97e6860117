package SolriRex;

public class uzb {
  public static String a(Exception e) { throw new UnsupportedOperationException("Error details on server errors (J12)"); }
}
