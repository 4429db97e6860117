/*
 * Every call on this connection goes through one dynamic proxy over the physical connection, which
 * forwards it and reports any SQLException to the SQLPooledConnection through fireEvent.
 * Statements the proxy returns are proxied the same way, so their errors are reported too. Other
 * returned objects, such as result sets and metadata, come back unwrapped, and their exceptions
 * reach the caller with no event. close is the only method that does not reach the physical
 * connection.
 */
package SolriRex;

import cdata.jdbc.sql.SQLPooledConnection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.*;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * The logical connection a pooled connection hands out. It behaves as the physical connection,
 * except that close only tells the pooled connection (which fires connectionClosed) and leaves the
 * physical connection open; an SQLException from the physical connection or a statement made on it
 * is fired as connectionErrorOccurred before it is thrown on.
 */
public class LogicalConnection implements Connection {
  /**
   * Event codes handed to fireEvent: 1 for a close of this handle, 2 for an error, with the
   * exception as the second argument.
   */
  private static final int CONNECTION_CLOSED = 1, CONNECTION_ERROR_OCCURRED = 2;

  private final SQLPooledConnection pooled;
  /**
   * The reporting proxy rather than the physical connection, so each forwarding method below gets
   * error reporting without its own try block.
   */
  private final Connection connection;

  public LogicalConnection(Connection physical, SQLPooledConnection pooled) {
    this.pooled = pooled;
    this.connection = reporting(physical, Connection.class);
  }

  /** A proxy over a JDBC object that fires the SQLExceptions it throws, and makes its statements the same way. */
  private <T> T reporting(Object target, Class<T> type) {
    // The proxy implements just the one declared interface, and each call is handled by the
    // declared return type of the interface method, not by the runtime class of the result.
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      try {
        Object result = method.invoke(target, args);
        Class<?> returned = method.getReturnType();
        // A Connection return, as from Statement.getConnection, gives back this logical
        // connection; a returned PreparedStatement or CallableStatement is proxied as that
        // declared interface only.
        return returned == Connection.class ? this : result != null && Statement.class.isAssignableFrom(returned) ? reporting(result, returned) : result;
      } catch (InvocationTargetException e) {
        // The test is on the exception type alone, so any SQLException, a bad statement text
        // included, fires the error event.
        if (e.getCause() instanceof SQLException)
          pooled.fireEvent(CONNECTION_ERROR_OCCURRED, (SQLException) e.getCause());
        // Rethrowing the cause keeps the exception the interface method declares; exceptions that
        // are not SQLExceptions pass through without an event.
        throw e.getCause();
      }
    }));
  }

  /**
   * Fires the closed event and does nothing else, so isClosed and every other method still forward
   * to the open physical connection afterwards.
   */
  public void close() throws SQLException { pooled.fireEvent(CONNECTION_CLOSED, null); }
  public Statement createStatement() throws SQLException { return connection.createStatement(); }
  public PreparedStatement prepareStatement(String sql) throws SQLException { return connection.prepareStatement(sql); }
  public CallableStatement prepareCall(String sql) throws SQLException { return connection.prepareCall(sql); }
  public String nativeSQL(String sql) throws SQLException { return connection.nativeSQL(sql); }
  /**
   * Transaction settings go straight to the physical connection, so they stay as set after this
   * handle is closed.
   */
  public void setAutoCommit(boolean on) throws SQLException { connection.setAutoCommit(on); }
  public boolean getAutoCommit() throws SQLException { return connection.getAutoCommit(); }
  public void commit() throws SQLException { connection.commit(); }
  public void rollback() throws SQLException { connection.rollback(); }
  public boolean isClosed() throws SQLException { return connection.isClosed(); }
  public DatabaseMetaData getMetaData() throws SQLException { return connection.getMetaData(); }
  public void setReadOnly(boolean readOnly) throws SQLException { connection.setReadOnly(readOnly); }
  public boolean isReadOnly() throws SQLException { return connection.isReadOnly(); }
  public void setCatalog(String catalog) throws SQLException { connection.setCatalog(catalog); }
  public String getCatalog() throws SQLException { return connection.getCatalog(); }
  public void setTransactionIsolation(int level) throws SQLException { connection.setTransactionIsolation(level); }
  public int getTransactionIsolation() throws SQLException { return connection.getTransactionIsolation(); }
  public SQLWarning getWarnings() throws SQLException { return connection.getWarnings(); }
  public void clearWarnings() throws SQLException { connection.clearWarnings(); }
  public Statement createStatement(int type, int concurrency) throws SQLException { return connection.createStatement(type, concurrency); }
  public PreparedStatement prepareStatement(String sql, int type, int concurrency) throws SQLException { return connection.prepareStatement(sql, type, concurrency); }
  public CallableStatement prepareCall(String sql, int type, int concurrency) throws SQLException { return connection.prepareCall(sql, type, concurrency); }
  public Map<String, Class<?>> getTypeMap() throws SQLException { return connection.getTypeMap(); }
  public void setTypeMap(Map<String, Class<?>> map) throws SQLException { connection.setTypeMap(map); }
  public void setHoldability(int holdability) throws SQLException { connection.setHoldability(holdability); }
  public int getHoldability() throws SQLException { return connection.getHoldability(); }
  public Savepoint setSavepoint() throws SQLException { return connection.setSavepoint(); }
  public Savepoint setSavepoint(String name) throws SQLException { return connection.setSavepoint(name); }
  public void rollback(Savepoint savepoint) throws SQLException { connection.rollback(savepoint); }
  public void releaseSavepoint(Savepoint savepoint) throws SQLException { connection.releaseSavepoint(savepoint); }
  public Statement createStatement(int type, int concurrency, int holdability) throws SQLException { return connection.createStatement(type, concurrency, holdability); }
  public PreparedStatement prepareStatement(String sql, int type, int concurrency, int holdability) throws SQLException { return connection.prepareStatement(sql, type, concurrency, holdability); }
  public CallableStatement prepareCall(String sql, int type, int concurrency, int holdability) throws SQLException { return connection.prepareCall(sql, type, concurrency, holdability); }
  public PreparedStatement prepareStatement(String sql, int keys) throws SQLException { return connection.prepareStatement(sql, keys); }
  public PreparedStatement prepareStatement(String sql, int[] columns) throws SQLException { return connection.prepareStatement(sql, columns); }
  public PreparedStatement prepareStatement(String sql, String[] names) throws SQLException { return connection.prepareStatement(sql, names); }
  public Clob createClob() throws SQLException { return connection.createClob(); }
  public Blob createBlob() throws SQLException { return connection.createBlob(); }
  public NClob createNClob() throws SQLException { return connection.createNClob(); }
  public SQLXML createSQLXML() throws SQLException { return connection.createSQLXML(); }
  public boolean isValid(int timeout) throws SQLException { return connection.isValid(timeout); }
  public void setClientInfo(String name, String value) throws SQLClientInfoException { connection.setClientInfo(name, value); }
  public void setClientInfo(Properties properties) throws SQLClientInfoException { connection.setClientInfo(properties); }
  public String getClientInfo(String name) throws SQLException { return connection.getClientInfo(name); }
  public Properties getClientInfo() throws SQLException { return connection.getClientInfo(); }
  public Array createArrayOf(String typeName, Object[] elements) throws SQLException { return connection.createArrayOf(typeName, elements); }
  public Struct createStruct(String typeName, Object[] attributes) throws SQLException { return connection.createStruct(typeName, attributes); }
  public void setSchema(String schema) throws SQLException { connection.setSchema(schema); }
  public String getSchema() throws SQLException { return connection.getSchema(); }
  /**
   * Forwarded like any other call, so unlike close it acts on the physical connection itself.
   */
  public void abort(Executor executor) throws SQLException { connection.abort(executor); }
  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { connection.setNetworkTimeout(executor, milliseconds); }
  public int getNetworkTimeout() throws SQLException { return connection.getNetworkTimeout(); }
  /**
   * Its declared return type erases to Object, so the proxy does not swap in this logical
   * connection; a caller gets whatever the physical connection unwraps to.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException { return connection.unwrap(iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return connection.isWrapperFor(iface); }
}
