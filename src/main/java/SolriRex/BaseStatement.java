/*
 * Runs SQL text through the connection and keeps the list of Results it returns, with an index
 * naming the current one. Entries whose columns are null stand for update counts and the rest
 * carry rows. getResultSet builds a ResultSet for the current row entry lazily and only once,
 * getUpdateCount reads the current count, and getMoreResults advances the index. execute must come
 * before either getter has anything to report. Batched strings are run one by one through
 * executeUpdate.
 */
package SolriRex;

import java.sql.*;
import java.util.ArrayList;
import java.util.List;

/**
 * The java.sql.Statement of the driver: it runs SQL text as a batch on the connection and steps
 * through the batch's results.
 */
public abstract class BaseStatement implements Statement {
  protected final ConnectionImpl connection;
  private final int resultSetHoldability;
  private final List<String> batch = new ArrayList<>();
  /**
   * Each entry is either an update count (columns null) or a row result; execute replaces the
   * whole list, and it starts empty so the getters report nothing before the first run.
   */
  List<Result> results = new ArrayList<>();
  /**
   * May run past the last entry after getMoreResults; then getResultSet returns null and
   * getUpdateCount returns -1, the JDBC signal that no results remain.
   */
  private int current;
  /**
   * Caches the ResultSet for the current entry so repeated getResultSet calls return one object;
   * cleared whenever the index moves.
   */
  private ResultSet resultSet;
  private int maxRows;
  private int fetchSize;
  /**
   * -1 means no timeout was set on this statement, so getQueryTimeout falls back to the
   * connection's Timeout setting.
   */
  private int queryTimeout = -1;
  private boolean closed;

  protected BaseStatement(ConnectionImpl connection, int kind, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    this.connection = connection;
    this.resultSetHoldability = resultSetHoldability;
  }

  public boolean execute(String sql) throws SQLException {
    if (closed)
      throw Errors.create("The statement is closed.");
    // The previous result set is closed before its results are replaced, so it cannot keep reading
    // rows from a list that is gone.
    if (resultSet != null)
      resultSet.close();
    resultSet = null;
    results = connection.run(sql, getQueryTimeout());
    current = 0;
    // True only when the first entry has rows. If it is an update count, getUpdateCount is 0 or
    // more and the answer is false; with no entries the count is -1 but 0 < 0 fails, so the answer
    // is also false.
    return getUpdateCount() == -1 && current < results.size();
  }

  public ResultSet executeQuery(String sql) throws SQLException {
    if (!execute(sql))
      throw Errors.create("The statement did not return a result set.");
    return getResultSet();
  }

  public int executeUpdate(String sql) throws SQLException {
    if (execute(sql))
      throw Errors.create("The statement returned a result set.");
    // With no entries getUpdateCount is -1, and Math.max turns that into 0.
    return Math.max(getUpdateCount(), 0);
  }

  public ResultSet getResultSet() throws SQLException {
    // Built only for a row entry and only once per position; an update-count entry leaves
    // resultSet null.
    if (resultSet == null && current < results.size() && results.get(current).columns != null) {
      Result result = results.get(current);
      // With maxRows 10 and 25 rows, the ResultSet gets a subList view of the first 10. A maxRows
      // of 0 means no limit.
      if (maxRows > 0 && result.rows.size() > maxRows)
        result = new Result(result.columns, result.rows.subList(0, maxRows), -1);
      resultSet = resultSet(result);
    }
    return resultSet;
  }

  ResultSet resultSet(Result result) throws SQLException { return connection.factory().createResultSet(result, connection); }

  public int getUpdateCount() throws SQLException {
    return current < results.size() && results.get(current).columns == null ? (int) results.get(current).count : -1;
  }

  public boolean getMoreResults() throws SQLException { return getMoreResults(CLOSE_CURRENT_RESULT); }

  public boolean getMoreResults(int mode) throws SQLException {
    // KEEP_CURRENT_RESULT leaves the old result set open for the caller, but the reference is
    // dropped either way; any other mode, CLOSE_ALL_RESULTS included, closes it.
    if (resultSet != null && mode != KEEP_CURRENT_RESULT)
      resultSet.close();
    resultSet = null;
    current++;
    // The index is advanced before this test, so repeated calls past the end keep returning false.
    return current < results.size() && results.get(current).columns != null;
  }

  public void addBatch(String sql) throws SQLException { batch.add(sql); }

  public void clearBatch() throws SQLException { batch.clear(); }

  public int[] executeBatch() throws SQLException {
    int[] counts = new int[batch.size()];
    int i = 0;
    try {
      for (; i < counts.length; i++)
        counts[i] = executeUpdate(batch.get(i));
      return counts;
    } catch (SQLException e) {
      // i is the index of the failed string, so copyOf keeps only the counts that succeeded: if
      // the third of five fails, i is 2 and two counts are reported.
      BatchUpdateException failed = new BatchUpdateException(e.getMessage(), e.getSQLState(), e.getErrorCode(), java.util.Arrays.copyOf(counts, i), e);
      failed.setNextException(e.getNextException());
      throw failed;
    } finally {
      // The batch is emptied whether it succeeds or fails, so a retry must add its strings again.
      batch.clear();
    }
  }

  /**
   * Closing twice is harmless; only the cached result set is closed, and results stays in memory.
   */
  public void close() throws SQLException {
    if (resultSet != null)
      resultSet.close();
    closed = true;
  }

  public boolean isClosed() throws SQLException { return closed; }
  public Connection getConnection() throws SQLException { return connection.connection; }
  /**
   * The key flag is ignored and the SQL simply runs, while getGeneratedKeys always throws.
   */
  public boolean execute(String sql, int keys) throws SQLException { return execute(sql); }
  public boolean execute(String sql, int[] columns) throws SQLException { throw Errors.notSupported(); }
  public boolean execute(String sql, String[] names) throws SQLException { throw Errors.notSupported(); }
  public int executeUpdate(String sql, int keys) throws SQLException { return executeUpdate(sql); }
  public int executeUpdate(String sql, int[] columns) throws SQLException { throw Errors.notSupported(); }
  public int executeUpdate(String sql, String[] names) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getGeneratedKeys() throws SQLException { throw Errors.notSupported(); }
  public int getMaxFieldSize() throws SQLException { return 0; }
  public void setMaxFieldSize(int max) throws SQLException { }
  public int getMaxRows() throws SQLException { return maxRows; }
  public void setMaxRows(int max) throws SQLException { maxRows = max; }
  public void setEscapeProcessing(boolean enable) throws SQLException { }
  /** Set with setQueryTimeout, or else the Timeout setting. */
  public int getQueryTimeout() throws SQLException { return queryTimeout >= 0 ? queryTimeout : connection.settings().getInt("Timeout"); }
  /**
   * Zero is accepted and stored, and any non-negative value overrides the connection's Timeout
   * setting.
   */
  public void setQueryTimeout(int seconds) throws SQLException { if (seconds < 0) throw Errors.create("The timeout must not be negative."); queryTimeout = seconds; }
  /**
   * The exception is built here and handed to the connection, which decides how running work
   * reacts to it.
   */
  public void cancel() throws SQLException { connection.cancel(Errors.create("The statement was cancelled.")); }
  public SQLWarning getWarnings() throws SQLException { return null; }
  public void clearWarnings() throws SQLException { }
  public void setCursorName(String name) throws SQLException { throw Errors.notSupported(); }
  /**
   * Only forward fetching is accepted; any other direction throws instead of being ignored.
   */
  public void setFetchDirection(int direction) throws SQLException { if (direction != ResultSet.FETCH_FORWARD) throw Errors.notSupported(); }
  public int getFetchDirection() throws SQLException { return ResultSet.FETCH_FORWARD; }
  public void setFetchSize(int rows) throws SQLException { fetchSize = rows; }
  public int getFetchSize() throws SQLException { return fetchSize; }
  public int getResultSetConcurrency() throws SQLException { return ResultSet.CONCUR_READ_ONLY; }
  public int getResultSetType() throws SQLException { return ResultSet.TYPE_FORWARD_ONLY; }
  public int getResultSetHoldability() throws SQLException { return resultSetHoldability; }
  public void setPoolable(boolean poolable) throws SQLException { }
  public boolean isPoolable() throws SQLException { return false; }
  public void closeOnCompletion() throws SQLException { throw Errors.notSupported(); }
  public boolean isCloseOnCompletion() throws SQLException { return false; }
  public <T> T unwrap(Class<T> iface) throws SQLException { return Errors.unwrap(this, iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this); }
}
