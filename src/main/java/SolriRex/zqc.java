package SolriRex;

public class zqc {
  public static final zqc c = new zqc();

  public Object a(enb option) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }
}
