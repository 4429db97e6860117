package SolriRex;

public class Log {
  public void a(int level, gjf category, String pattern, Object[] arguments) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }

  public void a(int level, gjf category, Exception e) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }
}
