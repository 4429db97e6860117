package SolriRex;

public enum enb {
  PreferredCacheOptions
}
