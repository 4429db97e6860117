package SolriRex;

/**
 * The product's cache options: this driver keeps no cache, so each option is empty.
 */
public class zqc {
  public static final zqc c = new zqc();

  public Object a(enb option) { return ""; }
}
