package SolriRex;

/**
 * Log categories: v for sign-in details, then connects, statements and errors.
 */
public enum gjf {
  v, connect, sql, error
}
