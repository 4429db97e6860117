package SolriRex;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The java.sql.ResultSetMetaData of the driver, read from the result's column descriptions.
 */
public abstract class BaseResultSetMetaData implements ResultSetMetaData {
  protected final Column[] columns;

  protected BaseResultSetMetaData(ConnectionImpl connection, Column[] columns, TdsType column) throws SQLException { this.columns = columns; }

  private Column column(int a) throws SQLException {
    if (a < 1 || a > columns.length)
      throw Errors.create("The column index " + a + " is out of range.");
    return columns[a - 1];
  }

  public int getColumnCount() throws SQLException { return columns.length; }
  public String getColumnName(int a) throws SQLException { return column(a).name; }
  public String getColumnLabel(int a) throws SQLException { return column(a).name; }
  public int getColumnType(int a) throws SQLException { return column(a).type.jdbcType(); }
  public String getColumnTypeName(int a) throws SQLException { return column(a).type.name(); }
  public String getColumnClassName(int a) throws SQLException { return column(a).type.className(); }
  public int getPrecision(int a) throws SQLException { return column(a).type.precision(); }
  public int getScale(int a) throws SQLException { return column(a).type.scale(); }
  public int getColumnDisplaySize(int a) throws SQLException { return column(a).type.precision(); }
  public int isNullable(int a) throws SQLException { return column(a).nullable ? columnNullable : columnNoNulls; }
  public boolean isSigned(int a) throws SQLException { return column(a).type.signed(); }
  public boolean isAutoIncrement(int a) throws SQLException { return false; }
  public boolean isCaseSensitive(int a) throws SQLException { return false; }
  public boolean isSearchable(int a) throws SQLException { return true; }
  public boolean isCurrency(int a) throws SQLException { return false; }
  public String getSchemaName(int a) throws SQLException { return ""; }
  public String getTableName(int a) throws SQLException { return ""; }
  public String getCatalogName(int a) throws SQLException { return ""; }
  public boolean isReadOnly(int a) throws SQLException { return true; }
  public boolean isWritable(int a) throws SQLException { return false; }
  public boolean isDefinitelyWritable(int a) throws SQLException { return false; }
  public <T> T unwrap(Class<T> a) throws SQLException { return Errors.unwrap(this, a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this); }
}
