/*
 * Gives a connection to SQL Server by reusing a pooled TDS session for the same connection string
 * or signing in a new one. It then runs SQL text on that session, and on close it returns the
 * session to the pool or closes it. The session field is the connection's whole state: null or a
 * closed session means the connection is closed. run therefore fails until open has succeeded.
 */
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
public class ServerConnection extends ConnectionImpl {
  private TdsSession session;

  public ServerConnection(ConnectionSettings settings) { super(settings); }

  void open(Connection connection) throws SQLException {
    this.connection = connection;
    ConnectionSettings settings = settings();
    try {
      // A pooled session is taken only when UseConnectionPooling is true. An empty pool gives
      // null, and a kept session that has closed since is replaced by a new sign-in.
      session = pooled() ? SessionPool.instance().take(settings.connectionString()) : null;
      if (session == null || session.isClosed())
        session = signIn(connection, settings);
    } catch (SQLException e) {
      // The failure is logged at level 1 and the original SQLException is rethrown to the caller.
      log(1, LogCategory.error, "Connect to {0}:{1} failed: {2}", settings.get("Server"), settings.get("Port"), e.getMessage());
      throw e;
    }
    log(1, LogCategory.connect, "Connected to {0}:{1}, database {2}", settings.get("Server"), settings.get("Port"), session.database);
  }

  /** A new session, signed in as AuthScheme says: Password, Kerberos (under the caller's Subject) or OAuth. */
  @SuppressWarnings("removal")
  private TdsSession signIn(Connection connection, ConnectionSettings settings) throws SQLException {
    try {
      // AuthScheme is compared ignoring case, and any value other than kerberos or oauth signs in
      // with no Kerberos token and no OAuth token.
      switch (settings.get("AuthScheme").toLowerCase()) {
      case "kerberos":
        Subject.doAs(Subject.getSubject(AccessController.getContext()), (PrivilegedExceptionAction<?>) connection);
        return new TdsSession(settings, Base64.getDecoder().decode(settings.value("kerberostoken")), null);
      case "oauth":
        String token = settings.get("OAuthAccessToken");
        // An empty OAuthAccessToken is allowed only when a token store is set, and the store then
        // supplies the token.
        if (token.isEmpty() && ConnectionSettings.tokenStores == null)
          throw Errors.create("OAuth sign-in needs OAuthAccessToken or a token store.");
        return new TdsSession(settings, null, token.isEmpty() ? ConnectionSettings.tokenStores.token(settings) : token);
      default:
        return new TdsSession(settings, null, null);
      }
    } catch (PrivilegedActionException e) {
      // The privileged action's cause is unwrapped, so the SQLException names the underlying
      // failure.
      throw Errors.wrap(e.getException());
    } catch (Exception e) {
      throw Errors.wrap(e);
    }
  }

  List<Result> run(String sql, int timeoutSeconds) throws SQLException {
    if (isClosed())
      throw Errors.create("The connection is closed.");
    log(2, LogCategory.sql, "Executing: {0}", sql);
    try {
      return session.run(sql, timeoutSeconds);
    } catch (SQLException e) {
      log(1, LogCategory.error, "{0}", e.getMessage());
      throw e;
    }
  }

  void cancel(SQLException reason) {
    if (session != null)
      session.cancel(reason);
  }

  private void log(int level, LogCategory category, String pattern, Object... arguments) {
    if (settings().log() != null)
      settings().log().write(level, category, pattern, arguments);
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
      // An open transaction is rolled back before the session goes to the pool, so the next
      // connection does not inherit uncommitted work.
      if (!autoCommit)
        run("ROLLBACK TRANSACTION", 0);
      SessionPool.instance().put(settings().connectionString(), session);
    }
    session = null;
  }

  private boolean pooled() { return Boolean.parseBoolean(settings().get("UseConnectionPooling")); }
}
