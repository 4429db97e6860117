package SolriRex;

import java.sql.SQLException;

/**
 * The ResultSet handed out over the driver's result set: every call that moves or reads the cursor
 * goes to that result set, which unwrap reaches; the typed getters read through it.
 */
public class ResultSetWrapper extends BaseResultSet {
  private final BaseResultSet resultSet;

  public ResultSetWrapper(BaseResultSet resultSet) throws SQLException {
    super(resultSet.result, resultSet.connection);
    this.resultSet = resultSet;
  }

  public boolean next() throws SQLException { return resultSet.next(); }
  public Object getObject(int index) throws SQLException { return resultSet.getObject(index); }
  public boolean wasNull() throws SQLException { return resultSet.wasNull(); }
  public void close() throws SQLException { resultSet.close(); }
  public boolean isClosed() throws SQLException { return resultSet.isClosed(); }
  public boolean isBeforeFirst() throws SQLException { return resultSet.isBeforeFirst(); }
  public boolean isAfterLast() throws SQLException { return resultSet.isAfterLast(); }
  public boolean isFirst() throws SQLException { return resultSet.isFirst(); }
  public boolean isLast() throws SQLException { return resultSet.isLast(); }
  public int getRow() throws SQLException { return resultSet.getRow(); }
  public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(this) ? iface.cast(this) : resultSet.unwrap(iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this) || resultSet.isWrapperFor(iface); }
}
