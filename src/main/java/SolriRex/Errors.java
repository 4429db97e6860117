package SolriRex;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

/**
 * The driver's SQLExceptions, built by the ErrorBuilder installed when the driver loads.
 */
public class Errors {
  private static ErrorBuilder builder = new ErrorBuilder();

  public static void a(ErrorBuilder errors) { builder = errors; }

  public static SQLException a(Exception e) { return e == null ? null : builder.a(e); }

  static SQLException a(ErrorRecords error) { return builder.a(error); }

  public static SQLException b(String message) { return new SQLException(message); }

  static SQLException notSupported() { return new SQLFeatureNotSupportedException(); }

  /** The implementation behind a connection of this driver. */
  public static ConnectionImpl a(Connection connection) throws SQLException { return connection.unwrap(BaseConnection.class).getImpl(); }

  static <T> T unwrap(Object wrapper, Class<T> type) throws SQLException {
    if (type.isInstance(wrapper))
      return type.cast(wrapper);
    throw b("Cannot unwrap to " + type.getName() + ".");
  }
}
