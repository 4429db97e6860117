package SolriRex;

import java.sql.SQLException;

/**
 * The ResultSetMetaData handed out over the driver's: it describes the same columns, and unwrap
 * reaches the driver's.
 */
public class ResultSetMetaDataWrapper extends BaseResultSetMetaData {
  private final BaseResultSetMetaData metaData;

  public ResultSetMetaDataWrapper(BaseResultSetMetaData metaData) throws SQLException {
    super(null, metaData.columns, null);
    this.metaData = metaData;
  }

  public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(this) ? iface.cast(this) : metaData.unwrap(iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this) || metaData.isWrapperFor(iface); }
}
