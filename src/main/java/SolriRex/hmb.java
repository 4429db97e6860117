package SolriRex;

import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Base64;
import java.util.List;

import javax.security.auth.Subject;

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
        session = signIn(connection, settings);
    } catch (SQLException e) {
      log(1, gjf.error, "Connect to {0}:{1} failed: {2}", settings.get("Server"), settings.get("Port"), e.getMessage());
      throw e;
    }
    log(1, gjf.connect, "Connected to {0}:{1}, database {2}", settings.get("Server"), settings.get("Port"), session.database);
  }

  /** A new session, signed in as AuthScheme says: Password, Kerberos (under the caller's Subject) or OAuth. */
  @SuppressWarnings("removal")
  private TdsSession signIn(Connection connection, ywb settings) throws SQLException {
    try {
      switch (settings.get("AuthScheme").toLowerCase()) {
      case "kerberos":
        Subject.doAs(Subject.getSubject(AccessController.getContext()), (PrivilegedExceptionAction<?>) connection);
        return new TdsSession(settings, Base64.getDecoder().decode(settings.B_("kerberostoken")), null);
      case "oauth":
        String token = settings.get("OAuthAccessToken");
        if (token.isEmpty() && ywb.tokenStores == null)
          throw wic.b("OAuth sign-in needs OAuthAccessToken or a token store.");
        return new TdsSession(settings, null, token.isEmpty() ? ywb.tokenStores.token(settings) : token);
      default:
        return new TdsSession(settings, null, null);
      }
    } catch (PrivilegedActionException e) {
      throw wic.a(e.getException());
    } catch (Exception e) {
      throw wic.a(e);
    }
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
