package SolriRex;

/**
 * The product's cache options: this driver keeps no cache, so each option is empty.
 */
public class CacheOptions {
  public static final CacheOptions INSTANCE = new CacheOptions();

  public Object get(ProductOption option) { return ""; }
}
