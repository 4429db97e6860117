package SolriRex;

/**
 * Log categories.
 */
public enum gjf {
  v
}
