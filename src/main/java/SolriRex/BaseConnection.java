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
  private final ConnectionImpl impl;

  protected BaseConnection(ConnectionImpl impl) { this.impl = impl; }

  public ConnectionImpl getImpl() { return impl; }

  public Statement createStatement() throws SQLException { return createStatement(ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY); }
  public Statement createStatement(int a, int b) throws SQLException { return createStatement(a, b, ResultSet.HOLD_CURSORS_OVER_COMMIT); }
  public Statement createStatement(int a, int b, int c) throws SQLException { return impl.factory().createStatement(impl, a, b, c); }
  public PreparedStatement prepareStatement(String a) throws SQLException { return prepareStatement(a, Statement.NO_GENERATED_KEYS); }
  public PreparedStatement prepareStatement(String a, int b) throws SQLException { return impl.factory().createPreparedStatement(a, impl, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY, ResultSet.HOLD_CURSORS_OVER_COMMIT, b); }
  public PreparedStatement prepareStatement(String a, int b, int c) throws SQLException { return prepareStatement(a, b, c, ResultSet.HOLD_CURSORS_OVER_COMMIT); }
  public PreparedStatement prepareStatement(String a, int b, int c, int d) throws SQLException { return impl.factory().createPreparedStatement(a, impl, b, c, d, Statement.NO_GENERATED_KEYS); }
  public PreparedStatement prepareStatement(String a, int[] b) throws SQLException { throw Errors.notSupported(); }
  public PreparedStatement prepareStatement(String a, String[] b) throws SQLException { throw Errors.notSupported(); }
  public CallableStatement prepareCall(String a) throws SQLException { return prepareCall(a, ResultSet.TYPE_FORWARD_ONLY, ResultSet.CONCUR_READ_ONLY); }
  public CallableStatement prepareCall(String a, int b, int c) throws SQLException { return prepareCall(a, b, c, ResultSet.HOLD_CURSORS_OVER_COMMIT); }
  public CallableStatement prepareCall(String a, int b, int c, int d) throws SQLException { return impl.factory().createCallableStatement(a, impl, b, c, d); }
  public DatabaseMetaData getMetaData() throws SQLException { return impl.factory().createDatabaseMetaData(impl); }
  public String nativeSQL(String a) throws SQLException { return a; }
  public void setAutoCommit(boolean a) throws SQLException { impl.autoCommit(a); }
  public boolean getAutoCommit() throws SQLException { return impl.autoCommit; }
  public void commit() throws SQLException { impl.end(true); }
  public void rollback() throws SQLException { impl.end(false); }
  public void close() throws SQLException { impl.close(); }
  public boolean isClosed() throws SQLException { return impl.isClosed(); }
  public boolean isValid(int a) throws SQLException {
    try {
      impl.run("SELECT 1", a);
      return true;
    } catch (SQLException e) {
      return false;
    }
  }
  public void setReadOnly(boolean a) throws SQLException { }
  public boolean isReadOnly() throws SQLException { return false; }
  public void setCatalog(String a) throws SQLException { }
  public String getCatalog() throws SQLException { return impl.catalog(); }
  public void setSchema(String a) throws SQLException { }
  public String getSchema() throws SQLException { return "dbo"; }
  public void setTransactionIsolation(int a) throws SQLException { if (a != TRANSACTION_READ_COMMITTED) throw Errors.notSupported(); }
  public int getTransactionIsolation() throws SQLException { return TRANSACTION_READ_COMMITTED; }
  public SQLWarning getWarnings() throws SQLException { return null; }
  public void clearWarnings() throws SQLException { }
  public Map<String, Class<?>> getTypeMap() throws SQLException { return new HashMap<>(); }
  public void setTypeMap(Map<String, Class<?>> a) throws SQLException { throw Errors.notSupported(); }
  public void setHoldability(int a) throws SQLException { }
  public int getHoldability() throws SQLException { return ResultSet.HOLD_CURSORS_OVER_COMMIT; }
  public Savepoint setSavepoint() throws SQLException { throw Errors.notSupported(); }
  public Savepoint setSavepoint(String a) throws SQLException { throw Errors.notSupported(); }
  public void rollback(Savepoint a) throws SQLException { throw Errors.notSupported(); }
  public void releaseSavepoint(Savepoint a) throws SQLException { throw Errors.notSupported(); }
  public Clob createClob() throws SQLException { throw Errors.notSupported(); }
  public Blob createBlob() throws SQLException { throw Errors.notSupported(); }
  public NClob createNClob() throws SQLException { throw Errors.notSupported(); }
  public SQLXML createSQLXML() throws SQLException { throw Errors.notSupported(); }
  public Array createArrayOf(String a, Object[] b) throws SQLException { throw Errors.notSupported(); }
  public Struct createStruct(String a, Object[] b) throws SQLException { throw Errors.notSupported(); }
  public void setClientInfo(String a, String b) throws SQLClientInfoException { }
  public void setClientInfo(Properties a) throws SQLClientInfoException { }
  public String getClientInfo(String a) throws SQLException { return null; }
  public Properties getClientInfo() throws SQLException { return new Properties(); }
  public void abort(Executor a) throws SQLException { close(); }
  public void setNetworkTimeout(Executor a, int b) throws SQLException { throw Errors.notSupported(); }
  public int getNetworkTimeout() throws SQLException { return 0; }
  public <T> T unwrap(Class<T> a) throws SQLException { return Errors.unwrap(this, a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this); }
}
