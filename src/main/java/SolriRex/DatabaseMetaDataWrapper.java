package SolriRex;

import java.sql.SQLException;

/**
 * The DatabaseMetaData handed out over the driver's metadata: it answers from the same connection,
 * and the product's own answers (product and driver names and versions) come from that metadata,
 * which unwrap reaches.
 */
public class DatabaseMetaDataWrapper extends BaseDatabaseMetaData {
  private final BaseDatabaseMetaData m;

  public DatabaseMetaDataWrapper(BaseDatabaseMetaData m) {
    super(m.connection);
    this.m = m;
  }

  public String getDriverName() throws SQLException { return m.getDriverName(); }
  public String getDatabaseProductName() throws SQLException { return m.getDatabaseProductName(); }
  public String getDatabaseProductVersion() throws SQLException { return m.getDatabaseProductVersion(); }
  public int getDriverMajorVersion() { return m.getDriverMajorVersion(); }
  public int getDriverMinorVersion() { return m.getDriverMinorVersion(); }
  public String getDriverVersion() throws SQLException { return m.getDriverVersion(); }
  public <T> T unwrap(Class<T> a) throws SQLException { return a.isInstance(this) ? a.cast(this) : m.unwrap(a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this) || m.isWrapperFor(a); }
}
