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
  private static final int CONNECTION_CLOSED = 1, CONNECTION_ERROR_OCCURRED = 2;

  private final SQLPooledConnection pooled;
  private final Connection k;

  public LogicalConnection(Connection physical, SQLPooledConnection pooled) {
    this.pooled = pooled;
    this.k = reporting(physical, Connection.class);
  }

  /** A proxy over a JDBC object that fires the SQLExceptions it throws, and makes its statements the same way. */
  private <T> T reporting(Object target, Class<T> type) {
    return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
      try {
        Object result = method.invoke(target, args);
        Class<?> returned = method.getReturnType();
        return returned == Connection.class ? this : result != null && Statement.class.isAssignableFrom(returned) ? reporting(result, returned) : result;
      } catch (InvocationTargetException e) {
        if (e.getCause() instanceof SQLException)
          pooled.fireEvent(CONNECTION_ERROR_OCCURRED, (SQLException) e.getCause());
        throw e.getCause();
      }
    }));
  }

  public void close() throws SQLException { pooled.fireEvent(CONNECTION_CLOSED, null); }
  public Statement createStatement() throws SQLException { return k.createStatement(); }
  public PreparedStatement prepareStatement(String a) throws SQLException { return k.prepareStatement(a); }
  public CallableStatement prepareCall(String a) throws SQLException { return k.prepareCall(a); }
  public String nativeSQL(String a) throws SQLException { return k.nativeSQL(a); }
  public void setAutoCommit(boolean a) throws SQLException { k.setAutoCommit(a); }
  public boolean getAutoCommit() throws SQLException { return k.getAutoCommit(); }
  public void commit() throws SQLException { k.commit(); }
  public void rollback() throws SQLException { k.rollback(); }
  public boolean isClosed() throws SQLException { return k.isClosed(); }
  public DatabaseMetaData getMetaData() throws SQLException { return k.getMetaData(); }
  public void setReadOnly(boolean a) throws SQLException { k.setReadOnly(a); }
  public boolean isReadOnly() throws SQLException { return k.isReadOnly(); }
  public void setCatalog(String a) throws SQLException { k.setCatalog(a); }
  public String getCatalog() throws SQLException { return k.getCatalog(); }
  public void setTransactionIsolation(int a) throws SQLException { k.setTransactionIsolation(a); }
  public int getTransactionIsolation() throws SQLException { return k.getTransactionIsolation(); }
  public SQLWarning getWarnings() throws SQLException { return k.getWarnings(); }
  public void clearWarnings() throws SQLException { k.clearWarnings(); }
  public Statement createStatement(int a, int b) throws SQLException { return k.createStatement(a, b); }
  public PreparedStatement prepareStatement(String a, int b, int c) throws SQLException { return k.prepareStatement(a, b, c); }
  public CallableStatement prepareCall(String a, int b, int c) throws SQLException { return k.prepareCall(a, b, c); }
  public Map<String, Class<?>> getTypeMap() throws SQLException { return k.getTypeMap(); }
  public void setTypeMap(Map<String, Class<?>> a) throws SQLException { k.setTypeMap(a); }
  public void setHoldability(int a) throws SQLException { k.setHoldability(a); }
  public int getHoldability() throws SQLException { return k.getHoldability(); }
  public Savepoint setSavepoint() throws SQLException { return k.setSavepoint(); }
  public Savepoint setSavepoint(String a) throws SQLException { return k.setSavepoint(a); }
  public void rollback(Savepoint a) throws SQLException { k.rollback(a); }
  public void releaseSavepoint(Savepoint a) throws SQLException { k.releaseSavepoint(a); }
  public Statement createStatement(int a, int b, int c) throws SQLException { return k.createStatement(a, b, c); }
  public PreparedStatement prepareStatement(String a, int b, int c, int d) throws SQLException { return k.prepareStatement(a, b, c, d); }
  public CallableStatement prepareCall(String a, int b, int c, int d) throws SQLException { return k.prepareCall(a, b, c, d); }
  public PreparedStatement prepareStatement(String a, int b) throws SQLException { return k.prepareStatement(a, b); }
  public PreparedStatement prepareStatement(String a, int[] b) throws SQLException { return k.prepareStatement(a, b); }
  public PreparedStatement prepareStatement(String a, String[] b) throws SQLException { return k.prepareStatement(a, b); }
  public Clob createClob() throws SQLException { return k.createClob(); }
  public Blob createBlob() throws SQLException { return k.createBlob(); }
  public NClob createNClob() throws SQLException { return k.createNClob(); }
  public SQLXML createSQLXML() throws SQLException { return k.createSQLXML(); }
  public boolean isValid(int a) throws SQLException { return k.isValid(a); }
  public void setClientInfo(String a, String b) throws SQLClientInfoException { k.setClientInfo(a, b); }
  public void setClientInfo(Properties a) throws SQLClientInfoException { k.setClientInfo(a); }
  public String getClientInfo(String a) throws SQLException { return k.getClientInfo(a); }
  public Properties getClientInfo() throws SQLException { return k.getClientInfo(); }
  public Array createArrayOf(String a, Object[] b) throws SQLException { return k.createArrayOf(a, b); }
  public Struct createStruct(String a, Object[] b) throws SQLException { return k.createStruct(a, b); }
  public void setSchema(String a) throws SQLException { k.setSchema(a); }
  public String getSchema() throws SQLException { return k.getSchema(); }
  public void abort(Executor a) throws SQLException { k.abort(a); }
  public void setNetworkTimeout(Executor a, int b) throws SQLException { k.setNetworkTimeout(a, b); }
  public int getNetworkTimeout() throws SQLException { return k.getNetworkTimeout(); }
  public <T> T unwrap(Class<T> a) throws SQLException { return k.unwrap(a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return k.isWrapperFor(a); }
}
