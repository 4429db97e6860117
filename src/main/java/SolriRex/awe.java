package SolriRex;

import java.util.concurrent.ThreadFactory;

public class awe {
  static void a(ThreadFactory factory) { throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)"); }
}
