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

  public Object getObject(int a) throws SQLException {
    if (row < 1 || row > result.rows.size())
      throw Errors.create("The result set has no current row.");
    if (a < 1 || a > result.columns.length)
      throw Errors.create("The column index " + a + " is out of range.");
    Object value = result.rows.get(row - 1)[a - 1];
    wasNull = value == null;
    return value;
  }

  private Number number(int a) throws SQLException {
    Object value = getObject(a);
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
  public String getString(int a) throws SQLException {
    Object value = getObject(a);
    return value instanceof byte[] ? java.util.HexFormat.of().formatHex((byte[]) value) : value == null ? null : value.toString();
  }
  public boolean getBoolean(int a) throws SQLException {
    Object value = getObject(a);
    return value instanceof String ? "1".equals(value) || Boolean.parseBoolean((String) value) : value != null && number(a).intValue() != 0;
  }
  public byte getByte(int a) throws SQLException { Number n = number(a); return n == null ? 0 : n.byteValue(); }
  public short getShort(int a) throws SQLException { Number n = number(a); return n == null ? 0 : n.shortValue(); }
  public int getInt(int a) throws SQLException { Number n = number(a); return n == null ? 0 : n.intValue(); }
  public long getLong(int a) throws SQLException { Number n = number(a); return n == null ? 0 : n.longValue(); }
  public float getFloat(int a) throws SQLException { Number n = number(a); return n == null ? 0 : n.floatValue(); }
  public double getDouble(int a) throws SQLException { Number n = number(a); return n == null ? 0 : n.doubleValue(); }
  public BigDecimal getBigDecimal(int a) throws SQLException {
    Number n = number(a);
    return n == null || n instanceof BigDecimal ? (BigDecimal) n : new BigDecimal(n.toString());
  }
  @SuppressWarnings("deprecation")
  public BigDecimal getBigDecimal(int a, int b) throws SQLException { BigDecimal n = getBigDecimal(a); return n == null ? null : n.setScale(b, BigDecimal.ROUND_HALF_UP); }
  public byte[] getBytes(int a) throws SQLException {
    Object value = getObject(a);
    if (value == null || value instanceof byte[])
      return (byte[]) value;
    throw conversion(value, "bytes");
  }
  public Date getDate(int a) throws SQLException {
    Object value = getObject(a);
    if (value == null || value instanceof Date)
      return (Date) value;
    if (value instanceof Timestamp)
      return Date.valueOf(((Timestamp) value).toLocalDateTime().toLocalDate());
    if (value instanceof String)
      return Date.valueOf(((String) value).trim());
    throw conversion(value, "a date");
  }
  public Time getTime(int a) throws SQLException {
    Object value = getObject(a);
    if (value == null || value instanceof Time)
      return (Time) value;
    if (value instanceof Timestamp)
      return Time.valueOf(((Timestamp) value).toLocalDateTime().toLocalTime());
    if (value instanceof String)
      return Time.valueOf(((String) value).trim());
    throw conversion(value, "a time");
  }
  public Timestamp getTimestamp(int a) throws SQLException {
    Object value = getObject(a);
    if (value == null || value instanceof Timestamp)
      return (Timestamp) value;
    if (value instanceof Date)
      return new Timestamp(((Date) value).getTime());
    if (value instanceof String)
      return Timestamp.valueOf(((String) value).trim());
    throw conversion(value, "a timestamp");
  }
  public Date getDate(int a, Calendar b) throws SQLException { return getDate(a); }
  public Time getTime(int a, Calendar b) throws SQLException { return getTime(a); }
  public Timestamp getTimestamp(int a, Calendar b) throws SQLException { return getTimestamp(a); }
  public InputStream getAsciiStream(int a) throws SQLException { String s = getString(a); return s == null ? null : new ByteArrayInputStream(s.getBytes(StandardCharsets.US_ASCII)); }
  public InputStream getUnicodeStream(int a) throws SQLException { throw Errors.notSupported(); }
  public InputStream getBinaryStream(int a) throws SQLException { byte[] b = getBytes(a); return b == null ? null : new ByteArrayInputStream(b); }
  public Reader getCharacterStream(int a) throws SQLException { String s = getString(a); return s == null ? null : new StringReader(s); }
  public Reader getNCharacterStream(int a) throws SQLException { return getCharacterStream(a); }
  public String getNString(int a) throws SQLException { return getString(a); }
  public Object getObject(int a, Map<String, Class<?>> b) throws SQLException { return getObject(a); }
  public <T> T getObject(int a, Class<T> b) throws SQLException {
    Object value;
    if (b == String.class) value = getString(a);
    else if (b == Integer.class) value = getInt(a);
    else if (b == Long.class) value = getLong(a);
    else if (b == Short.class) value = getShort(a);
    else if (b == Byte.class) value = getByte(a);
    else if (b == Double.class) value = getDouble(a);
    else if (b == Float.class) value = getFloat(a);
    else if (b == Boolean.class) value = getBoolean(a);
    else if (b == BigDecimal.class) value = getBigDecimal(a);
    else if (b == byte[].class) value = getBytes(a);
    else if (b == Date.class || b == LocalDate.class) value = getDate(a);
    else if (b == Time.class || b == LocalTime.class) value = getTime(a);
    else if (b == Timestamp.class || b == LocalDateTime.class) value = getTimestamp(a);
    else value = getObject(a);
    if (wasNull())
      return null;
    if (b == LocalDate.class) value = ((Date) value).toLocalDate();
    if (b == LocalTime.class) value = ((Time) value).toLocalTime();
    if (b == LocalDateTime.class) value = ((Timestamp) value).toLocalDateTime();
    if (!b.isInstance(value))
      throw conversion(value, b.getName());
    return b.cast(value);
  }
  public int findColumn(String a) throws SQLException {
    for (int i = 0; i < result.columns.length; i++)
      if (result.columns[i].name.equalsIgnoreCase(a))
        return i + 1;
    throw Errors.create("The column '" + a + "' is not in the result.");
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
  public boolean absolute(int a) throws SQLException { throw forwardOnly(); }
  public boolean relative(int a) throws SQLException { throw forwardOnly(); }
  public boolean previous() throws SQLException { throw forwardOnly(); }
  private static SQLException forwardOnly() { return Errors.create("The result set is forward-only."); }
  private static SQLException readOnly() { return Errors.create("The result set is read-only."); }
  public void setFetchDirection(int a) throws SQLException { if (a != FETCH_FORWARD) throw forwardOnly(); }
  public int getFetchDirection() throws SQLException { return FETCH_FORWARD; }
  public void setFetchSize(int a) throws SQLException { }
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
  public Ref getRef(int a) throws SQLException { throw Errors.notSupported(); }
  public Blob getBlob(int a) throws SQLException { throw Errors.notSupported(); }
  public Clob getClob(int a) throws SQLException { throw Errors.notSupported(); }
  public NClob getNClob(int a) throws SQLException { throw Errors.notSupported(); }
  public Array getArray(int a) throws SQLException { throw Errors.notSupported(); }
  public URL getURL(int a) throws SQLException { throw Errors.notSupported(); }
  public RowId getRowId(int a) throws SQLException { throw Errors.notSupported(); }
  public SQLXML getSQLXML(int a) throws SQLException { throw Errors.notSupported(); }
  public <T> T unwrap(Class<T> a) throws SQLException { return Errors.unwrap(this, a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this); }
  public String getString(String a) throws SQLException { return getString(findColumn(a)); }
  public boolean getBoolean(String a) throws SQLException { return getBoolean(findColumn(a)); }
  public byte getByte(String a) throws SQLException { return getByte(findColumn(a)); }
  public short getShort(String a) throws SQLException { return getShort(findColumn(a)); }
  public int getInt(String a) throws SQLException { return getInt(findColumn(a)); }
  public long getLong(String a) throws SQLException { return getLong(findColumn(a)); }
  public float getFloat(String a) throws SQLException { return getFloat(findColumn(a)); }
  public double getDouble(String a) throws SQLException { return getDouble(findColumn(a)); }
  public BigDecimal getBigDecimal(String a, int b) throws SQLException { return getBigDecimal(findColumn(a), b); }
  public byte[] getBytes(String a) throws SQLException { return getBytes(findColumn(a)); }
  public Date getDate(String a) throws SQLException { return getDate(findColumn(a)); }
  public Time getTime(String a) throws SQLException { return getTime(findColumn(a)); }
  public Timestamp getTimestamp(String a) throws SQLException { return getTimestamp(findColumn(a)); }
  public InputStream getAsciiStream(String a) throws SQLException { return getAsciiStream(findColumn(a)); }
  public InputStream getUnicodeStream(String a) throws SQLException { return getUnicodeStream(findColumn(a)); }
  public InputStream getBinaryStream(String a) throws SQLException { return getBinaryStream(findColumn(a)); }
  public Object getObject(String a) throws SQLException { return getObject(findColumn(a)); }
  public Reader getCharacterStream(String a) throws SQLException { return getCharacterStream(findColumn(a)); }
  public BigDecimal getBigDecimal(String a) throws SQLException { return getBigDecimal(findColumn(a)); }
  public void updateNull(int a) throws SQLException { throw readOnly(); }
  public void updateBoolean(int a, boolean b) throws SQLException { throw readOnly(); }
  public void updateByte(int a, byte b) throws SQLException { throw readOnly(); }
  public void updateShort(int a, short b) throws SQLException { throw readOnly(); }
  public void updateInt(int a, int b) throws SQLException { throw readOnly(); }
  public void updateLong(int a, long b) throws SQLException { throw readOnly(); }
  public void updateFloat(int a, float b) throws SQLException { throw readOnly(); }
  public void updateDouble(int a, double b) throws SQLException { throw readOnly(); }
  public void updateBigDecimal(int a, BigDecimal b) throws SQLException { throw readOnly(); }
  public void updateString(int a, String b) throws SQLException { throw readOnly(); }
  public void updateBytes(int a, byte[] b) throws SQLException { throw readOnly(); }
  public void updateDate(int a, Date b) throws SQLException { throw readOnly(); }
  public void updateTime(int a, Time b) throws SQLException { throw readOnly(); }
  public void updateTimestamp(int a, Timestamp b) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(int a, InputStream b, int c) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(int a, InputStream b, int c) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(int a, Reader b, int c) throws SQLException { throw readOnly(); }
  public void updateObject(int a, Object b, int c) throws SQLException { throw readOnly(); }
  public void updateObject(int a, Object b) throws SQLException { throw readOnly(); }
  public void updateNull(String a) throws SQLException { throw readOnly(); }
  public void updateBoolean(String a, boolean b) throws SQLException { throw readOnly(); }
  public void updateByte(String a, byte b) throws SQLException { throw readOnly(); }
  public void updateShort(String a, short b) throws SQLException { throw readOnly(); }
  public void updateInt(String a, int b) throws SQLException { throw readOnly(); }
  public void updateLong(String a, long b) throws SQLException { throw readOnly(); }
  public void updateFloat(String a, float b) throws SQLException { throw readOnly(); }
  public void updateDouble(String a, double b) throws SQLException { throw readOnly(); }
  public void updateBigDecimal(String a, BigDecimal b) throws SQLException { throw readOnly(); }
  public void updateString(String a, String b) throws SQLException { throw readOnly(); }
  public void updateBytes(String a, byte[] b) throws SQLException { throw readOnly(); }
  public void updateDate(String a, Date b) throws SQLException { throw readOnly(); }
  public void updateTime(String a, Time b) throws SQLException { throw readOnly(); }
  public void updateTimestamp(String a, Timestamp b) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(String a, InputStream b, int c) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(String a, InputStream b, int c) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(String a, Reader b, int c) throws SQLException { throw readOnly(); }
  public void updateObject(String a, Object b, int c) throws SQLException { throw readOnly(); }
  public void updateObject(String a, Object b) throws SQLException { throw readOnly(); }
  public void insertRow() throws SQLException { throw readOnly(); }
  public void updateRow() throws SQLException { throw readOnly(); }
  public void deleteRow() throws SQLException { throw readOnly(); }
  public void refreshRow() throws SQLException { throw readOnly(); }
  public void cancelRowUpdates() throws SQLException { throw readOnly(); }
  public void moveToInsertRow() throws SQLException { throw readOnly(); }
  public void moveToCurrentRow() throws SQLException { throw readOnly(); }
  public Object getObject(String a, Map<String, Class<?>> b) throws SQLException { return getObject(findColumn(a), b); }
  public Ref getRef(String a) throws SQLException { return getRef(findColumn(a)); }
  public Blob getBlob(String a) throws SQLException { return getBlob(findColumn(a)); }
  public Clob getClob(String a) throws SQLException { return getClob(findColumn(a)); }
  public Array getArray(String a) throws SQLException { return getArray(findColumn(a)); }
  public Date getDate(String a, Calendar b) throws SQLException { return getDate(findColumn(a), b); }
  public Time getTime(String a, Calendar b) throws SQLException { return getTime(findColumn(a), b); }
  public Timestamp getTimestamp(String a, Calendar b) throws SQLException { return getTimestamp(findColumn(a), b); }
  public URL getURL(String a) throws SQLException { return getURL(findColumn(a)); }
  public void updateRef(int a, Ref b) throws SQLException { throw readOnly(); }
  public void updateRef(String a, Ref b) throws SQLException { throw readOnly(); }
  public void updateBlob(int a, Blob b) throws SQLException { throw readOnly(); }
  public void updateBlob(String a, Blob b) throws SQLException { throw readOnly(); }
  public void updateClob(int a, Clob b) throws SQLException { throw readOnly(); }
  public void updateClob(String a, Clob b) throws SQLException { throw readOnly(); }
  public void updateArray(int a, Array b) throws SQLException { throw readOnly(); }
  public void updateArray(String a, Array b) throws SQLException { throw readOnly(); }
  public RowId getRowId(String a) throws SQLException { return getRowId(findColumn(a)); }
  public void updateRowId(int a, RowId b) throws SQLException { throw readOnly(); }
  public void updateRowId(String a, RowId b) throws SQLException { throw readOnly(); }
  public void updateNString(int a, String b) throws SQLException { throw readOnly(); }
  public void updateNString(String a, String b) throws SQLException { throw readOnly(); }
  public void updateNClob(int a, NClob b) throws SQLException { throw readOnly(); }
  public void updateNClob(String a, NClob b) throws SQLException { throw readOnly(); }
  public NClob getNClob(String a) throws SQLException { return getNClob(findColumn(a)); }
  public SQLXML getSQLXML(String a) throws SQLException { return getSQLXML(findColumn(a)); }
  public void updateSQLXML(int a, SQLXML b) throws SQLException { throw readOnly(); }
  public void updateSQLXML(String a, SQLXML b) throws SQLException { throw readOnly(); }
  public String getNString(String a) throws SQLException { return getNString(findColumn(a)); }
  public Reader getNCharacterStream(String a) throws SQLException { return getNCharacterStream(findColumn(a)); }
  public void updateNCharacterStream(int a, Reader b, long c) throws SQLException { throw readOnly(); }
  public void updateNCharacterStream(String a, Reader b, long c) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(int a, InputStream b, long c) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(int a, InputStream b, long c) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(int a, Reader b, long c) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(String a, InputStream b, long c) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(String a, InputStream b, long c) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(String a, Reader b, long c) throws SQLException { throw readOnly(); }
  public void updateBlob(int a, InputStream b, long c) throws SQLException { throw readOnly(); }
  public void updateBlob(String a, InputStream b, long c) throws SQLException { throw readOnly(); }
  public void updateClob(int a, Reader b, long c) throws SQLException { throw readOnly(); }
  public void updateClob(String a, Reader b, long c) throws SQLException { throw readOnly(); }
  public void updateNClob(int a, Reader b, long c) throws SQLException { throw readOnly(); }
  public void updateNClob(String a, Reader b, long c) throws SQLException { throw readOnly(); }
  public void updateNCharacterStream(int a, Reader b) throws SQLException { throw readOnly(); }
  public void updateNCharacterStream(String a, Reader b) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(int a, InputStream b) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(int a, InputStream b) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(int a, Reader b) throws SQLException { throw readOnly(); }
  public void updateAsciiStream(String a, InputStream b) throws SQLException { throw readOnly(); }
  public void updateBinaryStream(String a, InputStream b) throws SQLException { throw readOnly(); }
  public void updateCharacterStream(String a, Reader b) throws SQLException { throw readOnly(); }
  public void updateBlob(int a, InputStream b) throws SQLException { throw readOnly(); }
  public void updateBlob(String a, InputStream b) throws SQLException { throw readOnly(); }
  public void updateClob(int a, Reader b) throws SQLException { throw readOnly(); }
  public void updateClob(String a, Reader b) throws SQLException { throw readOnly(); }
  public void updateNClob(int a, Reader b) throws SQLException { throw readOnly(); }
  public void updateNClob(String a, Reader b) throws SQLException { throw readOnly(); }
  public <T> T getObject(String a, Class<T> b) throws SQLException { return getObject(findColumn(a), b); }
}
