package SolriRex;

public class mkd {
  public mkd(Object loggerFinder) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }
}
