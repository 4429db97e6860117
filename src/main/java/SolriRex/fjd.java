package SolriRex;

public class fjd {
  public static void a(eob function) { throw new UnsupportedOperationException("Catalog, schema definition, registered functions (J7, J19, J21)"); }
}
