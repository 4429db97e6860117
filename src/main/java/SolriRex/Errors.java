/*
 * Static entry points for the driver's SQLExceptions: wrap sends exceptions and server error
 * records through a replaceable ErrorBuilder, while create and notSupported build plain exceptions
 * without it.
 */
package SolriRex;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * The driver's SQLExceptions, built by the ErrorBuilder installed when the driver loads.
 */
public class Errors {
  /**
   * setBuilder swaps this for every later wrap call.
   */
  private static ErrorBuilder builder = new ErrorBuilder();

  public static void setBuilder(ErrorBuilder errors) { builder = errors; }

  /**
   * A null exception gives null, so a caller may pass an optional cause.
   */
  public static SQLException wrap(Exception e) { return e == null ? null : builder.build(e); }

  static SQLException wrap(ErrorRecords error) { return builder.build(error); }

  public static SQLException create(String message) { return new SQLException(message); }

  static SQLException notSupported() { return new SQLFeatureNotSupportedException(); }

  /** The implementation behind a connection of this driver. */
  public static ConnectionImpl impl(Connection connection) throws SQLException { return connection.unwrap(BaseConnection.class).getImpl(); }

  /**
   * Only a direct instance check, never asking a wrapped object, so any other type fails with an
   * SQLException naming it.
   */
  static <T> T unwrap(Object wrapper, Class<T> type) throws SQLException {
    if (type.isInstance(wrapper))
      return type.cast(wrapper);
    throw create("Cannot unwrap to " + type.getName() + ".");
  }
}
