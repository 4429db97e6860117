/*
 * Answers each per-column metadata query from the Column array given at construction. The private
 * column helper turns JDBC's 1-based index into an array slot and checks its range, and every
 * per-column method calls it. Type details such as JDBC code, class name, precision, scale and
 * sign come from the column's type object. Table, schema and catalog names and the writability
 * flags are fixed values.
 */
package SolriRex;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

/**
 * The java.sql.ResultSetMetaData of the driver, read from the result's column descriptions.
 */
public abstract class BaseResultSetMetaData implements ResultSetMetaData {
  protected final Column[] columns;

  /**
   * The array is stored by reference, so the column count and each answer follow that array as the
   * result holds it.
   */
  protected BaseResultSetMetaData(ConnectionImpl connection, Column[] columns, TdsType column) throws SQLException { this.columns = columns; }

  private Column column(int index) throws SQLException {
    // JDBC numbers columns from 1. With three columns, index 1 maps to columns[0] and index 3 to
    // columns[2], while 0 or 4 throws.
    if (index < 1 || index > columns.length)
      throw Errors.create("The column index " + index + " is out of range.");
    return columns[index - 1];
  }

  public int getColumnCount() throws SQLException { return columns.length; }
  public String getColumnName(int index) throws SQLException { return column(index).name; }
  /**
   * The label is the same as the name, so an alias is not told apart from the underlying column
   * name.
   */
  public String getColumnLabel(int index) throws SQLException { return column(index).name; }
  public int getColumnType(int index) throws SQLException { return column(index).type.jdbcType(); }
  public String getColumnTypeName(int index) throws SQLException { return column(index).type.name(); }
  public String getColumnClassName(int index) throws SQLException { return column(index).type.className(); }
  public int getPrecision(int index) throws SQLException { return column(index).type.precision(); }
  public int getScale(int index) throws SQLException { return column(index).type.scale(); }
  /**
   * Display size reuses precision. A column whose precision is 10 therefore reports a display
   * width of 10.
   */
  public int getColumnDisplaySize(int index) throws SQLException { return column(index).type.precision(); }
  /**
   * Maps the column's boolean onto the JDBC constants, so the unknown-nullability answer is never
   * returned.
   */
  public int isNullable(int index) throws SQLException { return column(index).nullable ? columnNullable : columnNoNulls; }
  public boolean isSigned(int index) throws SQLException { return column(index).type.signed(); }
  public boolean isAutoIncrement(int index) throws SQLException { return false; }
  public boolean isCaseSensitive(int index) throws SQLException { return false; }
  public boolean isSearchable(int index) throws SQLException { return true; }
  public boolean isCurrency(int index) throws SQLException { return false; }
  /**
   * Schema, table and catalog come back as empty strings, and every column reports read-only and
   * not writable, whatever the column.
   */
  public String getSchemaName(int index) throws SQLException { return ""; }
  public String getTableName(int index) throws SQLException { return ""; }
  public String getCatalogName(int index) throws SQLException { return ""; }
  public boolean isReadOnly(int index) throws SQLException { return true; }
  public boolean isWritable(int index) throws SQLException { return false; }
  public boolean isDefinitelyWritable(int index) throws SQLException { return false; }
  public <T> T unwrap(Class<T> iface) throws SQLException { return Errors.unwrap(this, iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this); }
}
