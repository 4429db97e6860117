/*
 * Implements java.sql.Connection by forwarding state calls to a ConnectionImpl and asking
 * impl.factory() for every statement, call and metadata object. The convenience overloads fill in
 * defaults and end in one factory call per kind, so each default is set in one place. Features
 * that are not supported either throw Errors.notSupported or are accepted and ignored, with their
 * getters returning fixed values.
 */
package SolriRex;

import java.sql.*;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;

/**
 * The java.sql.Connection the driver's connections extend: JDBC calls over the connection
 * implementation ConnectionImpl, with every JDBC object made by the product's class factory.
 */
public abstract class BaseConnection implements Connection {
  /**
   * Never reassigned; every server-facing method goes through this object.
   */
  private final ConnectionImpl impl;

  protected BaseConnection(ConnectionImpl impl) { this.impl = impl; }

  public ConnectionImpl getImpl() { return impl; }

  /**
   * Default statements are forward-only, read-only and keep cursors open over commit. Each
   * overload adds one default and calls the next.
   */
  public Statement createStatement() throws SQLException { return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY); }
  public Statement createStatement(int type, int concurrency) throws SQLException { return createStatement(type, concurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT); }
  public Statement createStatement(int type, int concurrency, int holdability) throws SQLException { return impl.factory().createStatement(impl, type, concurrency, holdability); }
  public PreparedStatement prepareStatement(String sql) throws SQLException { return prepareStatement(sql, Statement.NO_GENERATED_KEYS); }
  /**
   * This is the only prepareStatement overload that passes the keys flag on; the others use
   * NO_GENERATED_KEYS.
   */
  public PreparedStatement prepareStatement(String sql, int keys) throws SQLException { return impl.factory().createPreparedStatement(sql, impl, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT, keys); }
  public PreparedStatement prepareStatement(String sql, int type, int concurrency) throws SQLException { return prepareStatement(sql, type, concurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT); }
  public PreparedStatement prepareStatement(String sql, int type, int concurrency, int holdability) throws SQLException { return impl.factory().createPreparedStatement(sql, impl, type, concurrency, holdability, Statement.NO_GENERATED_KEYS); }
  /**
   * Choosing generated-key columns by index or by name always throws.
   */
  public PreparedStatement prepareStatement(String sql, int[] columns) throws SQLException { throw Errors.notSupported(); }
  public PreparedStatement prepareStatement(String sql, String[] names) throws SQLException { throw Errors.notSupported(); }
  public CallableStatement prepareCall(String sql) throws SQLException { return prepareCall(sql, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY); }
  public CallableStatement prepareCall(String sql, int type, int concurrency) throws SQLException { return prepareCall(sql, type, concurrency, ResultSet.HOLD_CURSORS_OVER_COMMIT); }
  public CallableStatement prepareCall(String sql, int type, int concurrency, int holdability) throws SQLException { return impl.factory().createCallableStatement(sql, impl, type, concurrency, holdability); }
  public DatabaseMetaData getMetaData() throws SQLException { return impl.factory().createDatabaseMetaData(impl); }
  /**
   * Returns the SQL unchanged; no escape translation happens here.
   */
  public String nativeSQL(String sql) throws SQLException { return sql; }
  /**
   * The setter goes through impl.autoCommit(on), while the getter reads impl's autoCommit field
   * directly.
   */
  public void setAutoCommit(boolean on) throws SQLException { impl.autoCommit(on); }
  public boolean getAutoCommit() throws SQLException { return impl.autoCommit; }
  /**
   * Both commit and rollback end the transaction through impl.end, with true to commit and false
   * to roll back.
   */
  public void commit() throws SQLException { impl.end(true); }
  public void rollback() throws SQLException { impl.end(false); }
  public void close() throws SQLException { impl.close(); }
  public boolean isClosed() throws SQLException { return impl.isClosed(); }
  /**
   * Runs SELECT 1 with the caller's timeout. Any SQLException yields false, but other exceptions
   * still propagate.
   */
  public boolean isValid(int timeout) throws SQLException {
    try {
      impl.run("SELECT 1", timeout);
      return true;
    } catch (SQLException e) {
      return false;
    }
  }
  /**
   * The read-only, catalog, schema, holdability and client-info setters are accepted and ignored.
   * Their getters return fixed or impl-derived values; the schema, for example, is always dbo.
   */
  public void setReadOnly(boolean readOnly) throws SQLException { }
  public boolean isReadOnly() throws SQLException { return false; }
  public void setCatalog(String catalog) throws SQLException { }
  public String getCatalog() throws SQLException { return impl.catalog(); }
  public void setSchema(String schema) throws SQLException { }
  public String getSchema() throws SQLException { return "dbo"; }
  /**
   * Only READ_COMMITTED is accepted, and it changes nothing; any other level throws.
   */
  public void setTransactionIsolation(int level) throws SQLException { if (level != TRANSACTION_READ_COMMITTED) throw Errors.notSupported(); }
  public int getTransactionIsolation() throws SQLException { return TRANSACTION_READ_COMMITTED; }
  public SQLWarning getWarnings() throws SQLException { return null; }
  public void clearWarnings() throws SQLException { }
  /**
   * Returns a new empty map on each call, so any change a caller makes to it is not kept.
   */
  public Map<String, Class<?>> getTypeMap() throws SQLException { return new HashMap<>(); }
  public void setTypeMap(Map<String, Class<?>> map) throws SQLException { throw Errors.notSupported(); }
  public void setHoldability(int holdability) throws SQLException { }
  public int getHoldability() throws SQLException { return ResultSet.HOLD_CURSORS_OVER_COMMIT; }
  public Savepoint setSavepoint() throws SQLException { throw Errors.notSupported(); }
  public Savepoint setSavepoint(String name) throws SQLException { throw Errors.notSupported(); }
  public void rollback(Savepoint savepoint) throws SQLException { throw Errors.notSupported(); }
  public void releaseSavepoint(Savepoint savepoint) throws SQLException { throw Errors.notSupported(); }
  public Clob createClob() throws SQLException { throw Errors.notSupported(); }
  public Blob createBlob() throws SQLException { throw Errors.notSupported(); }
  public NClob createNClob() throws SQLException { throw Errors.notSupported(); }
  public SQLXML createSQLXML() throws SQLException { throw Errors.notSupported(); }
  public Array createArrayOf(String typeName, Object[] elements) throws SQLException { throw Errors.notSupported(); }
  public Struct createStruct(String typeName, Object[] attributes) throws SQLException { throw Errors.notSupported(); }
  public void setClientInfo(String name, String value) throws SQLClientInfoException { }
  public void setClientInfo(Properties properties) throws SQLClientInfoException { }
  public String getClientInfo(String name) throws SQLException { return null; }
  public Properties getClientInfo() throws SQLException { return new Properties(); }
  /**
   * Ignores the executor and closes the connection synchronously.
   */
  public void abort(Executor executor) throws SQLException { close(); }
  public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException { throw Errors.notSupported(); }
  public int getNetworkTimeout() throws SQLException { return 0; }
  /**
   * isWrapperFor is true only when this object is itself of the requested type; no wrapped object
   * is checked.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException { return Errors.unwrap(this, iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this); }
}
