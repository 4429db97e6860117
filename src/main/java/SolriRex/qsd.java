package SolriRex;

public class qsd {
  public boolean a() { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }

  public boolean b() { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }

  public String a(int field) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }
}
