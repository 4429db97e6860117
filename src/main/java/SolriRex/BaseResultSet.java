package SolriRex;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.*;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Map;

/**
 * The java.sql.ResultSet of the driver over the rows of one result: forward-only and read-only.
 */
public abstract class BaseResultSet implements ResultSet {
  protected final Result result;
  protected final ConnectionImpl connection;
  private int row;
  private boolean wasNull;
  private boolean closed;

  protected BaseResultSet(Result result, ConnectionImpl connection) throws SQLException {
    this.result = result;
    this.connection = connection;
  }

  public boolean next() throws SQLException {
    if (closed)
      throw Errors.create("The result set is closed.");
    if (row <= result.rows.size())
      row++;
    return row <= result.rows.size();
  }

  public Object getObject(int index) throws SQLException {
    if (row < 1 || row > result.rows.size())
      throw Errors.create("The result set has no current row.");
    if (index < 1 || index > result.columns.length)
      throw Errors.create("The column index " + index + " is out of range.");
    Object value = result.rows.get(row - 1)[index - 1];
    wasNull = value == null;
    return value;
  }

  private Number number(int index) throws SQLException {
    Object value = getObject(index);
    if (value == null || value instanceof Number)
      return (Number) value;
    if (value instanceof Boolean)
      return (Boolean) value ? 1 : 0;
    try {
      return new BigDecimal(value.toString().trim());
    } catch (NumberFormatException e) {
      throw Errors.create("The value '" + value + "' is not a number.");
    }
  }

  private SQLException conversion(Object value, String type) {
    return Errors.create("The value of type " + value.getClass().getSimpleName() + " cannot be read as " + type + ".");
  }

  public boolean wasNull() throws SQLException { return wasNull; }
  public String getString(int index) throws SQLException {
    Object value = getObject(index);
    return value instanceof byte[] ? java.util.HexFormat.of().formatHex((byte[]) value) : value == null ? null : value.toString();
  }
  public boolean getBoolean(int index) throws SQLException {
    Object value = getObject(index);
    return value instanceof String ? "1".equals(value) || Boolean.parseBoolean((String) value) : value != null && number(index).intValue() != 0;
  }
  public byte getByte(int index) throws SQLException { Number n = number(index); return n == null ? 0 : n.byteValue(); }
  public short getShort(int index) throws SQLException { Number n = number(index); return n == null ? 0 : n.shortValue(); }
  public int getInt(int index) throws SQLException { Number n = number(index); return n == null ? 0 : n.intValue(); }
  public long getLong(int index) throws SQLException { Number n = number(index); return n == null ? 0 : n.longValue(); }
  public float getFloat(int index) throws SQLException { Number n = number(index); return n == null ? 0 : n.floatValue(); }
  public double getDouble(int index) throws SQLException { Number n = number(index); return n == null ? 0 : n.doubleValue(); }
  public BigDecimal getBigDecimal(int index) throws SQLException {
    Number n = number(index);
    return n == null || n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString());
  }
  @SuppressWarnings("deprecation")
  public BigDecimal getBigDecimal(int index, int scale) throws SQLException { BigDecimal n = getBigDecimal(index); return n == null ? null : n.setScale(scale, BigDecimal.ROUND_HALF_UP); }
  public byte[] getBytes(int index) throws SQLException {
    Object value = getObject(index);
    if (value == null || value instanceof byte[])
      return (byte[]) value;
    throw conversion(value, "bytes");
  }
  public Date getDate(int index) throws SQLException {
    Object value = getObject(index);
    if (value == null || value instanceof Date)
      return (Date) value;
    if (value instanceof Timestamp)
      return Date.valueOf(((Timestamp) value).toLocalDateTime().toLocalDate());
    if (value instanceof String)
      return Date.valueOf(((String) value).trim());
    throw conversion(value, "a date");
  }
  public Time getTime(int index) throws SQLException {
    Object value = getObject(index);
    if (value == null || value instanceof Time)
      return (Time) value;
    if (value instanceof Timestamp)
      return Time.valueOf(((Timestamp) value).toLocalDateTime().toLocalTime());
    if (value instanceof String)
      return Time.valueOf(((String) value).trim());
    throw conversion(value, "a time");
  }
  public Timestamp getTimestamp(int index) throws SQLException {
    Object value = getObject(index);
    if (value == null || value instanceof Timestamp)
      return (Timestamp) value;
    if (value instanceof Date)
      return new Timestamp(((Date) value).getTime());
    if (value instanceof String)
      return Timestamp.valueOf(((String) value).trim());
    throw conversion(value, "a timestamp");
  }
  public Date getDate(int index, Calendar cal) throws SQLException { return getDate(index); }
  public Time getTime(int index, Calendar cal) throws SQLException { return getTime(index); }
  public Timestamp getTimestamp(int index, Calendar cal) throws SQLException { return getTimestamp(index); }
  public InputStream getAsciiStream(int index) throws SQLException { String s = getString(index); return s == null ? null : new ByteArrayInputStream(s.getBytes(StandardCharsets.US_ASCII)); }
  public InputStream getUnicodeStream(int index) throws SQLException { throw Errors.notSupported(); }
  public InputStream getBinaryStream(int index) throws SQLException { byte[] b = getBytes(index); return b == null ? null : new ByteArrayInputStream(b); }
  public Reader getCharacterStream(int index) throws SQLException { String s = getString(index); return s == null ? null : new StringReader(s); }
  public Reader getNCharacterStream(int index) throws SQLException { return getCharacterStream(index); }
  public String getNString(int index) throws SQLException { return getString(index); }
  public Object getObject(int index, Map<String, Class<?>> map) throws SQLException { return getObject(index); }
  public <T> T getObject(int index, Class<T> type) throws SQLException {
    Object value;
    if (type == String.class) value = getString(index);
    else if (type == Integer.class) value = getInt(index);
    else if (type == Long.class) value = getLong(index);
    else if (type == Short.class) value = getShort(index);
    else if (type == Byte.class) value = getByte(index);
    else if (type == Double.class) value = getDouble(index);
    else if (type == Float.class) value = getFloat(index);
    else if (type == Boolean.class) value = getBoolean(index);
    else if (type == BigDecimal.class) value = getBigDecimal(index);
    else if (type == byte[].class) value = getBytes(index);
    else if (type == Date.class || type == LocalDate.class) value = getDate(index);
    else if (type == Time.class || type == LocalTime.class) value = getTime(index);
    else if (type == Timestamp.class || type == LocalDateTime.class) value = getTimestamp(index);
    else value = getObject(index);
    if (wasNull())
      return null;
    if (type == LocalDate.class) value = ((Date) value).toLocalDate();
    if (type == LocalTime.class) value = ((Time) value).toLocalTime();
    if (type == LocalDateTime.class) value = ((Timestamp) value).toLocalDateTime();
    if (!type.isInstance(value))
      throw conversion(value, type.getName());
    return type.cast(value);
  }
  public int findColumn(String label) throws SQLException {
    for (int i = 0; i < result.columns.length; i++)
      if (result.columns[i].name.equalsIgnoreCase(label))
        return i + 1;
    throw Errors.create("The column '" + label + "' is not in the result.");
  }
  public ResultSetMetaData getMetaData() throws SQLException { return connection.factory().createResultSetMetaData(connection, result.columns, null); }
  public void close() throws SQLException { closed = true; }
  public boolean isClosed() throws SQLException { return closed; }
  public boolean isBeforeFirst() throws SQLException { return row == 0 && !result.rows.isEmpty(); }
  public boolean isAfterLast() throws SQLException { return row > result.rows.size() && !result.rows.isEmpty(); }
  public boolean isFirst() throws SQLException { return row == 1 && !result.rows.isEmpty(); }
  public boolean isLast() throws SQLException { return row == result.rows.size() && row > 0; }
  public int getRow() throws SQLException { return row <= result.rows.size() ? row : 0; }
  public void beforeFirst() throws SQLException { throw forwardOnly(); }
  public void afterLast() throws SQLException { throw forwardOnly(); }
  public boolean first() throws SQLException { throw forwardOnly(); }
  public boolean last() throws SQLException { throw forwardOnly(); }
  public boolean absolute(int row) throws SQLException { throw forwardOnly(); }
  public boolean relative(int rows) throws SQLException { throw forwardOnly(); }
  public boolean previous() throws SQLException { throw forwardOnly(); }
  private static SQLException forwardOnly() { return Errors.create("The result set is forward-only."); }
  private static SQLException readOnly() { return Errors.create("The result set is read-only."); }
  public void setFetchDirection(int direction) throws SQLException { if (direction != FETCH_FORWARD) throw forwardOnly(); }
  public int getFetchDirection() throws SQLException { return FETCH_FORWARD; }
  public void setFetchSize(int rows) throws SQLException { }
  public int getFetchSize() throws SQLException { return 0; }
  public int getType() throws SQLException { return TYPE_FORWARD_ONLY; }
  public int getConcurrency() throws SQLException { return CONCUR_READ_ONLY; }
  public int getHoldability() throws SQLException { return HOLD_CURSORS_OVER_COMMIT; }
  public boolean rowUpdated() throws SQLException { return false; }
  public boolean rowInserted() throws SQLException { return false; }
  public boolean rowDeleted() throws SQLException { return false; }
  public Statement getStatement() throws SQLException { return null; }
  public SQLWarning getWarnings() throws SQLException { return null; }
  public void clearWarnings() throws SQLException { }
  public String getCursorName() throws SQLException { throw Errors.notSupported(); }
  public Ref getRef(int index) throws SQLException { throw Errors.notSupported(); }
  public Blob getBlob(int index) throws SQLException { throw Errors.notSupported(); }
  public Clob getClob(int index) throws SQLException { throw Errors.notSupported(); }
  public NClob getNClob(int index) throws SQLException { throw Errors.notSupported(); }
  public Array getArray(int index) throws SQLException { throw Errors.notSupported(); }
  public URL getURL(int index) throws SQLException { throw Errors.notSupported(); }
  public RowId getRowId(int index) throws SQLException { throw Errors.notSupported(); }
  public SQLXML getSQLXML(int index) throws SQLException { throw Errors.notSupported(); }
  public <T> T unwrap(Class<T> iface) throws SQLException { return Errors.unwrap(this, iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this); }
  public String getString(String label) throws SQLException { return getString(findColumn(label)); }
  public boolean getBoolean(String label) throws SQLException { return getBoolean(findColumn(label)); }
  public byte getByte(String label) throws SQLException { return getByte(findColumn(label)); }
  public short getShort(String label) throws SQLException { return getShort(findColumn(label)); }
  public int getInt(String label) throws SQLException { return getInt(findColumn(label)); }
  public long getLong(String label) throws SQLException { return getLong(findColumn(label)); }
  public float getFloat(String label) throws SQLException { return getFloat(findColumn(label)); }
  public double getDouble(String label) throws SQLException { return getDouble(findColumn(label)); }
  public BigDecimal getBigDecimal(String label, int scale) throws SQLException { return getBigDecimal(findColumn(label), scale); }
  public byte[] getBytes(String label) throws SQLException { return getBytes(findColumn(label)); }
  public Date getDate(String label) throws SQLException { return getDate(findColumn(label)); }
  public Time getTime(String label) throws SQLException { return getTime(findColumn(label)); }
  public Timestamp getTimestamp(String label) throws SQLException { return getTimestamp(findColumn(label)); }
  public InputStream getAsciiStream(String label) throws SQLException { return getAsciiStream(findColumn(label)); }
  public InputStream getUnicodeStream(String label) throws SQLException { return getUnicodeStream(findColumn(label)); }
  public InputStream getBinaryStream(String label) throws SQLException { return getBinaryStream(findColumn(label)); }
  public Object getObject(String label) throws SQLException { return getObject(findColumn(label)); }
  public Reader getCharacterStream(String label) throws SQLException { return getCharacterStream(findColumn(label)); }
  public BigDecimal getBigDecimal(String label) throws SQLException { return getBigDecimal(findColumn(label)); }
  public void updateNull(int index) throws SQLException { throw readOnly(); }
  public void updateBoolean(int index, boolean value) throws SQLException { throw readOnly(); }
  public void updateByte(int index, byte value) throws SQLException { throw readOnly(); }
  public void updateShort(int index, short value) throws SQLException { throw readOnly(); }
  public void updateInt(int index, int value) throws SQLException { throw readOnly(); }
  public void updateLong(int index, long value) throws SQLException { throw readOnly(); }
  public void updateFloat(int index, float value) throws SQLException { throw readOnly(); }
  public void updateDouble(int index, double value) throws SQLException { throw readOnly(); }
  public void updateBigDecimal(int index, BigDecimal value) throws SQLException { throw readOnly(); }
  public void updateString(int index, String value) throws SQLException { throw readOnly(); }
  public void updateBytes(int index, byte[] value) throws SQLException { throw readOnly(); }
  public void updateDate(int index, Date value) throws SQLException { throw readOnly(); }
  public void updateTime(int index, Time value) throws SQLException { throw readOnly(); }
  public void updateTimestamp(int index, Timestamp value) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(int index, InputStream value, int length) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(int index, InputStream value, int length) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(int index, Reader value, int length) throws SQLException { throw readOnly(); }
  public void updateObject(int index, Object value, int length) throws SQLException { throw readOnly(); }
  public void updateObject(int index, Object value) throws SQLException { throw readOnly(); }
  public void updateNull(String label) throws SQLException { throw readOnly(); }
  public void updateBoolean(String label, boolean value) throws SQLException { throw readOnly(); }
  public void updateByte(String label, byte value) throws SQLException { throw readOnly(); }
  public void updateShort(String label, short value) throws SQLException { throw readOnly(); }
  public void updateInt(String label, int value) throws SQLException { throw readOnly(); }
  public void updateLong(String label, long value) throws SQLException { throw readOnly(); }
  public void updateFloat(String label, float value) throws SQLException { throw readOnly(); }
  public void updateDouble(String label, double value) throws SQLException { throw readOnly(); }
  public void updateBigDecimal(String label, BigDecimal value) throws SQLException { throw readOnly(); }
  public void updateString(String label, String value) throws SQLException { throw readOnly(); }
  public void updateBytes(String label, byte[] value) throws SQLException { throw readOnly(); }
  public void updateDate(String label, Date value) throws SQLException { throw readOnly(); }
  public void updateTime(String label, Time value) throws SQLException { throw readOnly(); }
  public void updateTimestamp(String label, Timestamp value) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(String label, InputStream value, int length) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(String label, InputStream value, int length) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(String label, Reader value, int length) throws SQLException { throw readOnly(); }
  public void updateObject(String label, Object value, int length) throws SQLException { throw readOnly(); }
  public void updateObject(String label, Object value) throws SQLException { throw readOnly(); }
  public void insertRow() throws SQLException { throw readOnly(); }
  public void updateRow() throws SQLException { throw readOnly(); }
  public void deleteRow() throws SQLException { throw readOnly(); }
  public void refreshRow() throws SQLException { throw readOnly(); }
  public void cancelRowUpdates() throws SQLException { throw readOnly(); }
  public void moveToInsertRow() throws SQLException { throw readOnly(); }
  public void moveToCurrentRow() throws SQLException { throw readOnly(); }
  public Object getObject(String label, Map<String, Class<?>> map) throws SQLException { return getObject(findColumn(label), map); }
  public Ref getRef(String label) throws SQLException { return getRef(findColumn(label)); }
  public Blob getBlob(String label) throws SQLException { return getBlob(findColumn(label)); }
  public Clob getClob(String label) throws SQLException { return getClob(findColumn(label)); }
  public Array getArray(String label) throws SQLException { return getArray(findColumn(label)); }
  public Date getDate(String label, Calendar cal) throws SQLException { return getDate(findColumn(label), cal); }
  public Time getTime(String label, Calendar cal) throws SQLException { return getTime(findColumn(label), cal); }
  public Timestamp getTimestamp(String label, Calendar cal) throws SQLException { return getTimestamp(findColumn(label), cal); }
  public URL getURL(String label) throws SQLException { return getURL(findColumn(label)); }
  public void updateRef(int index, Ref value) throws SQLException { throw readOnly(); }
  public void updateRef(String label, Ref value) throws SQLException { throw readOnly(); }
  public void updateBlob(int index, Blob value) throws SQLException { throw readOnly(); }
  public void updateBlob(String label, Blob value) throws SQLException { throw readOnly(); }
  public void updateClob(int index, Clob value) throws SQLException { throw readOnly(); }
  public void updateClob(String label, Clob value) throws SQLException { throw readOnly(); }
  public void updateArray(int index, Array value) throws SQLException { throw readOnly(); }
  public void updateArray(String label, Array value) throws SQLException { throw readOnly(); }
  public RowId getRowId(String label) throws SQLException { return getRowId(findColumn(label)); }
  public void updateRowId(int index, RowId value) throws SQLException { throw readOnly(); }
  public void updateRowId(String label, RowId value) throws SQLException { throw readOnly(); }
  public void updateNString(int index, String value) throws SQLException { throw readOnly(); }
  public void updateNString(String label, String value) throws SQLException { throw readOnly(); }
  public void updateNClob(int index, NClob value) throws SQLException { throw readOnly(); }
  public void updateNClob(String label, NClob value) throws SQLException { throw readOnly(); }
  public NClob getNClob(String label) throws SQLException { return getNClob(findColumn(label)); }
  public SQLXML getSQLXML(String label) throws SQLException { return getSQLXML(findColumn(label)); }
  public void updateSQLXML(int index, SQLXML value) throws SQLException { throw readOnly(); }
  public void updateSQLXML(String label, SQLXML value) throws SQLException { throw readOnly(); }
  public String getNString(String label) throws SQLException { return getNString(findColumn(label)); }
  public Reader getNCharacterStream(String label) throws SQLException { return getNCharacterStream(findColumn(label)); }
  public void updateNCharacterStream(int index, Reader value, long length) throws SQLException { throw readOnly(); }
  public void updateNCharacterStream(String label, Reader value, long length) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(int index, InputStream value, long length) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(int index, InputStream value, long length) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(int index, Reader value, long length) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(String label, InputStream value, long length) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(String label, InputStream value, long length) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(String label, Reader value, long length) throws SQLException { throw readOnly(); }
  public void updateBlob(int index, InputStream value, long length) throws SQLException { throw readOnly(); }
  public void updateBlob(String label, InputStream value, long length) throws SQLException { throw readOnly(); }
  public void updateClob(int index, Reader value, long length) throws SQLException { throw readOnly(); }
  public void updateClob(String label, Reader value, long length) throws SQLException { throw readOnly(); }
  public void updateNClob(int index, Reader value, long length) throws SQLException { throw readOnly(); }
  public void updateNClob(String label, Reader value, long length) throws SQLException { throw readOnly(); }
  public void updateNCharacterStream(int index, Reader value) throws SQLException { throw readOnly(); }
  public void updateNCharacterStream(String label, Reader value) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(int index, InputStream value) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(int index, InputStream value) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(int index, Reader value) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(String label, InputStream value) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(String label, InputStream value) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(String label, Reader value) throws SQLException { throw readOnly(); }
  public void updateBlob(int index, InputStream value) throws SQLException { throw readOnly(); }
  public void updateBlob(String label, InputStream value) throws SQLException { throw readOnly(); }
  public void updateClob(int index, Reader value) throws SQLException { throw readOnly(); }
  public void updateClob(String label, Reader value) throws SQLException { throw readOnly(); }
  public void updateNClob(int index, Reader value) throws SQLException { throw readOnly(); }
  public void updateNClob(String label, Reader value) throws SQLException { throw readOnly(); }
  public <T> T getObject(String label, Class<T> type) throws SQLException { return getObject(findColumn(label), type); }
}
