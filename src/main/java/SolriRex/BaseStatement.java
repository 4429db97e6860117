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
  List<Result> results = new ArrayList<>();
  private int current;
  private ResultSet resultSet;
  private int maxRows;
  private int fetchSize;
  private int queryTimeout = -1;
  private boolean closed;

  protected BaseStatement(ConnectionImpl connection, int kind, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    this.connection = connection;
    this.resultSetHoldability = resultSetHoldability;
  }

  public boolean execute(String a) throws SQLException {
    if (closed)
      throw Errors.create("The statement is closed.");
    if (resultSet != null)
      resultSet.close();
    resultSet = null;
    results = connection.run(a, getQueryTimeout());
    current = 0;
    return getUpdateCount() == -1 && current < results.size();
  }

  public ResultSet executeQuery(String a) throws SQLException {
    if (!execute(a))
      throw Errors.create("The statement did not return a result set.");
    return getResultSet();
  }

  public int executeUpdate(String a) throws SQLException {
    if (execute(a))
      throw Errors.create("The statement returned a result set.");
    return Math.max(getUpdateCount(), 0);
  }

  public ResultSet getResultSet() throws SQLException {
    if (resultSet == null && current < results.size() && results.get(current).columns != null) {
      Result result = results.get(current);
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

  public boolean getMoreResults(int a) throws SQLException {
    if (resultSet != null && a != KEEP_CURRENT_RESULT)
      resultSet.close();
    resultSet = null;
    current++;
    return current < results.size() && results.get(current).columns != null;
  }

  public void addBatch(String a) throws SQLException { batch.add(a); }

  public void clearBatch() throws SQLException { batch.clear(); }

  public int[] executeBatch() throws SQLException {
    int[] counts = new int[batch.size()];
    int i = 0;
    try {
      for (; i < counts.length; i++)
        counts[i] = executeUpdate(batch.get(i));
      return counts;
    } catch (SQLException e) {
      BatchUpdateException failed = new BatchUpdateException(e.getMessage(), e.getSQLState(), e.getErrorCode(), java.util.Arrays.copyOf(counts, i), e);
      failed.setNextException(e.getNextException());
      throw failed;
    } finally {
      batch.clear();
    }
  }

  public void close() throws SQLException {
    if (resultSet != null)
      resultSet.close();
    closed = true;
  }

  public boolean isClosed() throws SQLException { return closed; }
  public Connection getConnection() throws SQLException { return connection.connection; }
  public boolean execute(String a, int b) throws SQLException { return execute(a); }
  public boolean execute(String a, int[] b) throws SQLException { throw Errors.notSupported(); }
  public boolean execute(String a, String[] b) throws SQLException { throw Errors.notSupported(); }
  public int executeUpdate(String a, int b) throws SQLException { return executeUpdate(a); }
  public int executeUpdate(String a, int[] b) throws SQLException { throw Errors.notSupported(); }
  public int executeUpdate(String a, String[] b) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getGeneratedKeys() throws SQLException { throw Errors.notSupported(); }
  public int getMaxFieldSize() throws SQLException { return 0; }
  public void setMaxFieldSize(int a) throws SQLException { }
  public int getMaxRows() throws SQLException { return maxRows; }
  public void setMaxRows(int a) throws SQLException { maxRows = a; }
  public void setEscapeProcessing(boolean a) throws SQLException { }
  /** Set with setQueryTimeout, or else the Timeout setting. */
  public int getQueryTimeout() throws SQLException { return queryTimeout >= 0 ? queryTimeout : connection.settings().getInt("Timeout"); }
  public void setQueryTimeout(int a) throws SQLException { if (a < 0) throw Errors.create("The timeout must not be negative."); queryTimeout = a; }
  public void cancel() throws SQLException { connection.cancel(Errors.create("The statement was cancelled.")); }
  public SQLWarning getWarnings() throws SQLException { return null; }
  public void clearWarnings() throws SQLException { }
  public void setCursorName(String a) throws SQLException { throw Errors.notSupported(); }
  public void setFetchDirection(int a) throws SQLException { if (a != ResultSet.FETCH_FORWARD) throw Errors.notSupported(); }
  public int getFetchDirection() throws SQLException { return ResultSet.FETCH_FORWARD; }
  public void setFetchSize(int a) throws SQLException { fetchSize = a; }
  public int getFetchSize() throws SQLException { return fetchSize; }
  public int getResultSetConcurrency() throws SQLException { return ResultSet.CONCUR_READ_ONLY; }
  public int getResultSetType() throws SQLException { return ResultSet.TYPE_FORWARD_ONLY; }
  public int getResultSetHoldability() throws SQLException { return resultSetHoldability; }
  public void setPoolable(boolean a) throws SQLException { }
  public boolean isPoolable() throws SQLException { return false; }
  public void closeOnCompletion() throws SQLException { throw Errors.notSupported(); }
  public boolean isCloseOnCompletion() throws SQLException { return false; }
  public <T> T unwrap(Class<T> a) throws SQLException { return Errors.unwrap(this, a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this); }
}
