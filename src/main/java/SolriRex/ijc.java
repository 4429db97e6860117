package SolriRex;

public class ijc {
  public static String a(int product, Class<?> jarClass, int[] status) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }

  public static int a(int product, Class<?> jarClass, String key) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }
}
