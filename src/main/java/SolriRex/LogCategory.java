package SolriRex;

/**
 * Log categories: v for sign-in details, then connects, statements and errors.
 */
public enum LogCategory {
  v, connect, sql, error
}
