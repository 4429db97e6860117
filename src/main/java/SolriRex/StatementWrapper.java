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
  protected final Statement s;

  public StatementWrapper(Statement s) { this.s = s; }

  public ResultSet executeQuery(String a) throws SQLException { return s.executeQuery(a); }
  public int executeUpdate(String a) throws SQLException { return s.executeUpdate(a); }
  public void close() throws SQLException { s.close(); }
  public int getMaxFieldSize() throws SQLException { return s.getMaxFieldSize(); }
  public void setMaxFieldSize(int a) throws SQLException { s.setMaxFieldSize(a); }
  public int getMaxRows() throws SQLException { return s.getMaxRows(); }
  public void setMaxRows(int a) throws SQLException { s.setMaxRows(a); }
  public void setEscapeProcessing(boolean a) throws SQLException { s.setEscapeProcessing(a); }
  public int getQueryTimeout() throws SQLException { return s.getQueryTimeout(); }
  public void setQueryTimeout(int a) throws SQLException { s.setQueryTimeout(a); }
  public void cancel() throws SQLException { s.cancel(); }
  public SQLWarning getWarnings() throws SQLException { return s.getWarnings(); }
  public void clearWarnings() throws SQLException { s.clearWarnings(); }
  public void setCursorName(String a) throws SQLException { s.setCursorName(a); }
  public boolean execute(String a) throws SQLException { return s.execute(a); }
  public ResultSet getResultSet() throws SQLException { return s.getResultSet(); }
  public int getUpdateCount() throws SQLException { return s.getUpdateCount(); }
  public boolean getMoreResults() throws SQLException { return s.getMoreResults(); }
  public void setFetchDirection(int a) throws SQLException { s.setFetchDirection(a); }
  public int getFetchDirection() throws SQLException { return s.getFetchDirection(); }
  public void setFetchSize(int a) throws SQLException { s.setFetchSize(a); }
  public int getFetchSize() throws SQLException { return s.getFetchSize(); }
  public int getResultSetConcurrency() throws SQLException { return s.getResultSetConcurrency(); }
  public int getResultSetType() throws SQLException { return s.getResultSetType(); }
  public void addBatch(String a) throws SQLException { s.addBatch(a); }
  public void clearBatch() throws SQLException { s.clearBatch(); }
  public int[] executeBatch() throws SQLException { return s.executeBatch(); }
  public Connection getConnection() throws SQLException { return s.getConnection(); }
  public boolean getMoreResults(int a) throws SQLException { return s.getMoreResults(a); }
  public ResultSet getGeneratedKeys() throws SQLException { return s.getGeneratedKeys(); }
  public int executeUpdate(String a, int b) throws SQLException { return s.executeUpdate(a, b); }
  public int executeUpdate(String a, int[] b) throws SQLException { return s.executeUpdate(a, b); }
  public int executeUpdate(String a, String[] b) throws SQLException { return s.executeUpdate(a, b); }
  public boolean execute(String a, int b) throws SQLException { return s.execute(a, b); }
  public boolean execute(String a, int[] b) throws SQLException { return s.execute(a, b); }
  public boolean execute(String a, String[] b) throws SQLException { return s.execute(a, b); }
  public int getResultSetHoldability() throws SQLException { return s.getResultSetHoldability(); }
  public boolean isClosed() throws SQLException { return s.isClosed(); }
  public void setPoolable(boolean a) throws SQLException { s.setPoolable(a); }
  public boolean isPoolable() throws SQLException { return s.isPoolable(); }
  public void closeOnCompletion() throws SQLException { s.closeOnCompletion(); }
  public boolean isCloseOnCompletion() throws SQLException { return s.isCloseOnCompletion(); }
  public <T> T unwrap(Class<T> a) throws SQLException { return a.isInstance(this) ? a.cast(this) : s.unwrap(a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this) || s.isWrapperFor(a); }
}
