/*
 * A JDBC Statement that forwards every call unchanged to the driver's own statement, held in the
 * single field. No call is altered, counted or intercepted, so results, exceptions and closing
 * behave as the inner statement defines them. Only unwrap and isWrapperFor look at the wrapper
 * itself before they fall back to the inner statement.
 */
package SolriRex;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;
import java.util.Map;

/**
 * The Statement handed out: it passes each call on to the driver's statement, which unwrap reaches.
 */
public class StatementWrapper implements Statement {
  /**
   * The inner statement that every method forwards to. It is final and set once by the
   * constructor, so each call on one wrapper always reaches the same statement.
   */
  protected final Statement statement;

  /**
   * The argument is stored as given, without a null check; with null, every forwarded call would
   * fail with a NullPointerException.
   */
  public StatementWrapper(Statement statement) { this.statement = statement; }

  public ResultSet executeQuery(String sql) throws SQLException { return statement.executeQuery(sql); }
  public int executeUpdate(String sql) throws SQLException { return statement.executeUpdate(sql); }
  /**
   * Closing goes straight to the inner statement; the wrapper keeps no state of its own to
   * release.
   */
  public void close() throws SQLException { statement.close(); }
  public int getMaxFieldSize() throws SQLException { return statement.getMaxFieldSize(); }
  public void setMaxFieldSize(int max) throws SQLException { statement.setMaxFieldSize(max); }
  public int getMaxRows() throws SQLException { return statement.getMaxRows(); }
  public void setMaxRows(int max) throws SQLException { statement.setMaxRows(max); }
  public void setEscapeProcessing(boolean enable) throws SQLException { statement.setEscapeProcessing(enable); }
  public int getQueryTimeout() throws SQLException { return statement.getQueryTimeout(); }
  public void setQueryTimeout(int seconds) throws SQLException { statement.setQueryTimeout(seconds); }
  /**
   * Forwarded as is, so whether another thread may cancel a running statement depends on the inner
   * statement alone.
   */
  public void cancel() throws SQLException { statement.cancel(); }
  public SQLWarning getWarnings() throws SQLException { return statement.getWarnings(); }
  public void clearWarnings() throws SQLException { statement.clearWarnings(); }
  public void setCursorName(String name) throws SQLException { statement.setCursorName(name); }
  public boolean execute(String sql) throws SQLException { return statement.execute(sql); }
  public ResultSet getResultSet() throws SQLException { return statement.getResultSet(); }
  public int getUpdateCount() throws SQLException { return statement.getUpdateCount(); }
  public boolean getMoreResults() throws SQLException { return statement.getMoreResults(); }
  public void setFetchDirection(int direction) throws SQLException { statement.setFetchDirection(direction); }
  public int getFetchDirection() throws SQLException { return statement.getFetchDirection(); }
  public void setFetchSize(int rows) throws SQLException { statement.setFetchSize(rows); }
  public int getFetchSize() throws SQLException { return statement.getFetchSize(); }
  public int getResultSetConcurrency() throws SQLException { return statement.getResultSetConcurrency(); }
  public int getResultSetType() throws SQLException { return statement.getResultSetType(); }
  public void addBatch(String sql) throws SQLException { statement.addBatch(sql); }
  public void clearBatch() throws SQLException { statement.clearBatch(); }
  /**
   * The update counts come back exactly as the inner statement returns them, batch order included.
   */
  public int[] executeBatch() throws SQLException { return statement.executeBatch(); }
  /**
   * Hands back whatever connection the inner statement reports; it is not wrapped here, so callers
   * may get the driver's connection rather than the object that created this statement.
   */
  public Connection getConnection() throws SQLException { return statement.getConnection(); }
  public boolean getMoreResults(int mode) throws SQLException { return statement.getMoreResults(mode); }
  public ResultSet getGeneratedKeys() throws SQLException { return statement.getGeneratedKeys(); }
  public int executeUpdate(String sql, int keys) throws SQLException { return statement.executeUpdate(sql, keys); }
  public int executeUpdate(String sql, int[] columns) throws SQLException { return statement.executeUpdate(sql, columns); }
  public int executeUpdate(String sql, String[] names) throws SQLException { return statement.executeUpdate(sql, names); }
  public boolean execute(String sql, int keys) throws SQLException { return statement.execute(sql, keys); }
  public boolean execute(String sql, int[] columns) throws SQLException { return statement.execute(sql, columns); }
  public boolean execute(String sql, String[] names) throws SQLException { return statement.execute(sql, names); }
  public int getResultSetHoldability() throws SQLException { return statement.getResultSetHoldability(); }
  public boolean isClosed() throws SQLException { return statement.isClosed(); }
  public void setPoolable(boolean poolable) throws SQLException { statement.setPoolable(poolable); }
  public boolean isPoolable() throws SQLException { return statement.isPoolable(); }
  public void closeOnCompletion() throws SQLException { statement.closeOnCompletion(); }
  public boolean isCloseOnCompletion() throws SQLException { return statement.isCloseOnCompletion(); }
  /**
   * Checks the wrapper first: unwrap(Statement.class) or unwrap(StatementWrapper.class) returns
   * this wrapper, because it is itself a Statement. Only an interface the wrapper does not
   * implement reaches the inner statement's unwrap, which may then throw.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(this) ? iface.cast(this) : statement.unwrap(iface); }
  /**
   * Matches unwrap: true at once for any type this wrapper is an instance of, otherwise the inner
   * statement's answer.
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this) || statement.isWrapperFor(iface); }
}
