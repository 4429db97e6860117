package SolriRex;

public class gzb {
  public static qsd a(String arg) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }
}
