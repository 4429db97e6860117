package SolriRex;

/**
 * The product's cache options: this driver keeps no cache, so each option is empty.
 */
public class CacheOptions {
  public static final CacheOptions c = new CacheOptions();

  public Object a(ProductOption option) { return ""; }
}
