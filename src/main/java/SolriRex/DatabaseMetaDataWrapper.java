package SolriRex;

import java.sql.SQLException;

/**
 * The DatabaseMetaData handed out over the driver's metadata: it answers from the same connection,
 * and the product's own answers (product and driver names and versions) come from that metadata,
 * which unwrap reaches.
 */
public class DatabaseMetaDataWrapper extends BaseDatabaseMetaData {
  private final BaseDatabaseMetaData metaData;

  public DatabaseMetaDataWrapper(BaseDatabaseMetaData metaData) {
    super(metaData.connection);
    this.metaData = metaData;
  }

  public String getDriverName() throws SQLException { return metaData.getDriverName(); }
  public String getDatabaseProductName() throws SQLException { return metaData.getDatabaseProductName(); }
  public String getDatabaseProductVersion() throws SQLException { return metaData.getDatabaseProductVersion(); }
  public int getDriverMajorVersion() { return metaData.getDriverMajorVersion(); }
  public int getDriverMinorVersion() { return metaData.getDriverMinorVersion(); }
  public String getDriverVersion() throws SQLException { return metaData.getDriverVersion(); }
  public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(this) ? iface.cast(this) : metaData.unwrap(iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this) || metaData.isWrapperFor(iface); }
}
