package SolriRex;

/**
 * Product options.
 */
public enum enb {
  PreferredCacheOptions
}
