package SolriRex;

/**
 * Product options.
 */
public enum ProductOption {
  PreferredCacheOptions
}
