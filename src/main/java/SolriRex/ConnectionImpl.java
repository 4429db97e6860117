package SolriRex;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;

/**
 * A connection's implementation: its settings and its session with the server, which runs SQL
 * batches. Transactions are run as SQL.
 */
public abstract class ConnectionImpl {
  private final ConnectionSettings settings;
  boolean autoCommit = true;
  /** The JDBC connection built over this implementation, once open. */
  Connection connection;

  protected ConnectionImpl(ConnectionSettings settings) { this.settings = settings; }

  public ConnectionSettings settings() { return settings; }

  ClassFactory factory() { return settings.product.factory; }

  /** Opens the session; the connection is the JDBC object built over this implementation. */
  abstract void open(Connection connection) throws SQLException;

  /** Runs a batch and returns its results in order; a timeout of 0 waits for ever. */
  abstract List<Result> run(String sql, int timeoutSeconds) throws SQLException;

  /** Stops the running batch, which then ends with the given exception. */
  abstract void cancel(SQLException reason);

  abstract String catalog();

  abstract boolean isClosed();

  abstract void close() throws SQLException;

  void autoCommit(boolean on) throws SQLException {
    if (on != autoCommit)
      run(on ? "COMMIT TRANSACTION" : "BEGIN TRANSACTION", 0);
    autoCommit = on;
  }

  void end(boolean commit) throws SQLException {
    if (autoCommit)
      throw Errors.create("The connection is in auto-commit mode.");
    run((commit ? "COMMIT" : "ROLLBACK") + " TRANSACTION;BEGIN TRANSACTION", 0);
  }
}
