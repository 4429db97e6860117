package SolriRex;

import java.sql.SQLException;

/**
 * The ResultSet handed out over the driver's result set: every call that moves or reads the cursor
 * goes to that result set, which unwrap reaches; the typed getters read through it.
 */
public class ResultSetWrapper extends BaseResultSet {
  private final BaseResultSet r;

  public ResultSetWrapper(BaseResultSet r) throws SQLException {
    super(r.result, r.connection);
    this.r = r;
  }

  public boolean next() throws SQLException { return r.next(); }
  public Object getObject(int a) throws SQLException { return r.getObject(a); }
  public boolean wasNull() throws SQLException { return r.wasNull(); }
  public void close() throws SQLException { r.close(); }
  public boolean isClosed() throws SQLException { return r.isClosed(); }
  public boolean isBeforeFirst() throws SQLException { return r.isBeforeFirst(); }
  public boolean isAfterLast() throws SQLException { return r.isAfterLast(); }
  public boolean isFirst() throws SQLException { return r.isFirst(); }
  public boolean isLast() throws SQLException { return r.isLast(); }
  public int getRow() throws SQLException { return r.getRow(); }
  public <T> T unwrap(Class<T> a) throws SQLException { return a.isInstance(this) ? a.cast(this) : r.unwrap(a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this) || r.isWrapperFor(a); }
}
