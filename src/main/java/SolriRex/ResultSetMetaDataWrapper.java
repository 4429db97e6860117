package SolriRex;

import java.sql.SQLException;

/**
 * The ResultSetMetaData handed out over the driver's: it describes the same columns, and unwrap
 * reaches the driver's.
 */
public class ResultSetMetaDataWrapper extends BaseResultSetMetaData {
  private final BaseResultSetMetaData m;

  public ResultSetMetaDataWrapper(BaseResultSetMetaData m) throws SQLException {
    super(null, m.columns, null);
    this.m = m;
  }

  public <T> T unwrap(Class<T> a) throws SQLException { return a.isInstance(this) ? a.cast(this) : m.unwrap(a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this) || m.isWrapperFor(a); }
}
