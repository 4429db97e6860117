package SolriRex;

import cdata.jdbc.sql.SQLConnection;
import cdata.jdbc.sql.SQLJDBCClassFactory;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * The product the driver is built with: its connection class and its JDBC class factory.
 */
public class imb {
  /** The runtime key set through SQLDriver.setRTK; null until one is set. */
  public static String a;

  final ClassFactory factory = new SQLJDBCClassFactory();

  Connection connect(ConnectionSettings settings) throws SQLException {
    SQLConnection connection = new SQLConnection(settings);
    connection.getImpl().open(connection);
    return connection;
  }
}
