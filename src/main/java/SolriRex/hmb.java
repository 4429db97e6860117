package SolriRex;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * The SQL Server implementation of a connection: it holds the TDS session.
 */
public class hmb extends kic {
  private TdsSession session;

  public hmb(ywb settings) { super(settings); }

  void open(Connection connection) throws SQLException {
    this.connection = connection;
    session = new TdsSession(c(), null, null);
  }

  List<tob> run(String sql, int timeoutSeconds) throws SQLException {
    if (isClosed())
      throw wic.b("The connection is closed.");
    return session.run(sql);
  }

  String catalog() { return session == null ? null : session.database; }

  boolean isClosed() { return session == null || session.isClosed(); }

  void close() throws SQLException {
    if (session != null)
      session.close();
    session = null;
  }
}
