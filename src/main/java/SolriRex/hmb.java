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
    ywb settings = c();
    try {
      session = pooled() ? mvb.a().take(settings.R()) : null;
      if (session == null || session.isClosed())
        session = new TdsSession(settings, null, null);
    } catch (SQLException e) {
      log(1, gjf.error, "Connect to {0}:{1} failed: {2}", settings.get("Server"), settings.get("Port"), e.getMessage());
      throw e;
    }
    log(1, gjf.connect, "Connected to {0}:{1}, database {2}", settings.get("Server"), settings.get("Port"), session.database);
  }

  List<tob> run(String sql, int timeoutSeconds) throws SQLException {
    if (isClosed())
      throw wic.b("The connection is closed.");
    log(2, gjf.sql, "Executing: {0}", sql);
    try {
      return session.run(sql, timeoutSeconds);
    } catch (SQLException e) {
      log(1, gjf.error, "{0}", e.getMessage());
      throw e;
    }
  }

  void cancel(SQLException reason) {
    if (session != null)
      session.cancel(reason);
  }

  private void log(int level, gjf category, String pattern, Object... arguments) {
    if (c().d() != null)
      c().d().a(level, category, pattern, arguments);
  }

  String catalog() { return session == null ? null : session.database; }

  boolean isClosed() { return session == null || session.isClosed(); }

  /** Closes the session, or with UseConnectionPooling keeps it in the driver's pool. */
  void close() throws SQLException {
    if (isClosed())
      return;
    if (!pooled())
      session.close();
    else {
      if (!autoCommit)
        run("ROLLBACK TRANSACTION", 0);
      mvb.a().put(c().R(), session);
    }
    session = null;
  }

  private boolean pooled() { return Boolean.parseBoolean(c().get("UseConnectionPooling")); }
}
