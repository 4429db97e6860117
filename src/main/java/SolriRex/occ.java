package SolriRex;

public class occ {
  public static String c(String key) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }
}
