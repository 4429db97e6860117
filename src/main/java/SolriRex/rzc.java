package SolriRex;

public class rzc implements jhc {
  public rzc(Object definition) { throw new UnsupportedOperationException("Catalog, schema definition, registered functions (J7, J19, J21)"); }
}
