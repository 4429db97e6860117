package cdata.jdbc.sql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import sqlserver.TdsServer;

/** Starts the SQL Server stand-in on a free port for the tests of one class. */
abstract class ServerTestBase {
  static TdsServer server;

  @BeforeAll
  static void startServer() throws Exception {
    server = TdsServer.start(0, "sa", "secret");
  }

  @AfterAll
  static void stopServer() {
    server.close();
  }

  static String url(String more) {
    return "jdbc:sql:Server=localhost;Port=" + server.port() + ";Database=test;User=sa;Password=secret;" + more;
  }

  static Connection connect() throws SQLException {
    return DriverManager.getConnection(url(""));
  }
}
