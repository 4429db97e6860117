/*
 * Presents a CallableStatement by forwarding each callable-specific call, arguments unchanged, to
 * the statement given at construction and returning its result. The same statement also goes to
 * the parent constructor. Index-based setters and execution are not declared here and come from
 * the parent class. No method catches anything, so exceptions from the wrapped statement reach the
 * caller as thrown. The only state is the wrapped statement, so call order and parameter rules are
 * whatever that statement enforces.
 */
package SolriRex;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;
import java.util.Map;

/**
 * The CallableStatement handed out: it passes each call on to the driver's callable statement.
 */
public class CallableStatementWrapper extends PreparedStatementWrapper implements CallableStatement {
  /**
   * Typed as CallableStatement so out-parameter getters and named setters can be called without a
   * cast; it is the same reference the parent constructor receives.
   */
  private final CallableStatement call;

  /**
   * The argument must be a CallableStatement, not just a PreparedStatement, because both the
   * parent and this field keep it.
   */
  public CallableStatementWrapper(CallableStatement call) { super(call); this.call = call; }

  /**
   * Registers an out parameter by 1-based position and a java.sql.Types code. The scale overload
   * lets a DECIMAL or NUMERIC value keep its fractional digits, so scale 2 reads back 12.34.
   */
  public void registerOutParameter(int index, int sqlType) throws SQLException { call.registerOutParameter(index, sqlType); }
  public void registerOutParameter(int index, int sqlType, int scale) throws SQLException { call.registerOutParameter(index, sqlType, scale); }
  /**
   * Reflects the last value read through any getter here, since all of them read from the one
   * wrapped statement.
   */
  public boolean wasNull() throws SQLException { return call.wasNull(); }
  public String getString(int index) throws SQLException { return call.getString(index); }
  public boolean getBoolean(int index) throws SQLException { return call.getBoolean(index); }
  /**
   * Per JDBC, primitive getters return 0 or false for an SQL NULL, so a caller checks wasNull
   * afterwards to tell NULL from a real zero.
   */
  public byte getByte(int index) throws SQLException { return call.getByte(index); }
  public short getShort(int index) throws SQLException { return call.getShort(index); }
  public int getInt(int index) throws SQLException { return call.getInt(index); }
  public long getLong(int index) throws SQLException { return call.getLong(index); }
  public float getFloat(int index) throws SQLException { return call.getFloat(index); }
  public double getDouble(int index) throws SQLException { return call.getDouble(index); }
  /**
   * The second argument fixes the scale of the returned BigDecimal; how extra digits are handled
   * is decided by the wrapped statement.
   */
  public BigDecimal getBigDecimal(int index, int scale) throws SQLException { return call.getBigDecimal(index, scale); }
  public byte[] getBytes(int index) throws SQLException { return call.getBytes(index); }
  public Date getDate(int index) throws SQLException { return call.getDate(index); }
  public Time getTime(int index) throws SQLException { return call.getTime(index); }
  public Timestamp getTimestamp(int index) throws SQLException { return call.getTimestamp(index); }
  /**
   * The Java object returned is whatever the wrapped statement maps the out value to.
   */
  public Object getObject(int index) throws SQLException { return call.getObject(index); }
  public BigDecimal getBigDecimal(int index) throws SQLException { return call.getBigDecimal(index); }
  /**
   * The map of SQL type names to classes goes through untouched, so custom type mapping is
   * entirely the wrapped statement's work.
   */
  public Object getObject(int index, Map<String, Class<?>> map) throws SQLException { return call.getObject(index, map); }
  public Ref getRef(int index) throws SQLException { return call.getRef(index); }
  public Blob getBlob(int index) throws SQLException { return call.getBlob(index); }
  public Clob getClob(int index) throws SQLException { return call.getClob(index); }
  public Array getArray(int index) throws SQLException { return call.getArray(index); }
  /**
   * Per JDBC the Calendar supplies the time zone used to build the value when the database does
   * not store one.
   */
  public Date getDate(int index, Calendar cal) throws SQLException { return call.getDate(index, cal); }
  public Time getTime(int index, Calendar cal) throws SQLException { return call.getTime(index, cal); }
  public Timestamp getTimestamp(int index, Calendar cal) throws SQLException { return call.getTimestamp(index, cal); }
  /**
   * For user-defined and REF out parameters, typeName gives the fully qualified SQL type name.
   */
  public void registerOutParameter(int index, int sqlType, String typeName) throws SQLException { call.registerOutParameter(index, sqlType, typeName); }
  /**
   * Name-based forms address parameters by declared name instead of position; whether the two
   * styles may be mixed is up to the wrapped statement.
   */
  public void registerOutParameter(String name, int sqlType) throws SQLException { call.registerOutParameter(name, sqlType); }
  public void registerOutParameter(String name, int sqlType, int scale) throws SQLException { call.registerOutParameter(name, sqlType, scale); }
  public void registerOutParameter(String name, int sqlType, String typeName) throws SQLException { call.registerOutParameter(name, sqlType, typeName); }
  public URL getURL(int index) throws SQLException { return call.getURL(index); }
  /**
   * Named setters bind inputs by parameter name and sit beside the index-based setters the class
   * inherits.
   */
  public void setURL(String name, URL value) throws SQLException { call.setURL(name, value); }
  /**
   * The sqlType tells the wrapped statement which kind of NULL to send, since a Java null carries
   * no SQL type.
   */
  public void setNull(String name, int sqlType) throws SQLException { call.setNull(name, sqlType); }
  public void setBoolean(String name, boolean value) throws SQLException { call.setBoolean(name, value); }
  public void setByte(String name, byte value) throws SQLException { call.setByte(name, value); }
  public void setShort(String name, short value) throws SQLException { call.setShort(name, value); }
  public void setInt(String name, int value) throws SQLException { call.setInt(name, value); }
  public void setLong(String name, long value) throws SQLException { call.setLong(name, value); }
  public void setFloat(String name, float value) throws SQLException { call.setFloat(name, value); }
  public void setDouble(String name, double value) throws SQLException { call.setDouble(name, value); }
  public void setBigDecimal(String name, BigDecimal value) throws SQLException { call.setBigDecimal(name, value); }
  public void setString(String name, String value) throws SQLException { call.setString(name, value); }
  public void setBytes(String name, byte[] value) throws SQLException { call.setBytes(name, value); }
  public void setDate(String name, Date value) throws SQLException { call.setDate(name, value); }
  public void setTime(String name, Time value) throws SQLException { call.setTime(name, value); }
  public void setTimestamp(String name, Timestamp value) throws SQLException { call.setTimestamp(name, value); }
  /**
   * The int length counts bytes. The int, long and no-length overloads each reach the matching
   * overload on the wrapped statement, with no widening in between.
   */
  public void setAsciiStream(String name, InputStream value, int length) throws SQLException { call.setAsciiStream(name, value, length); }
  public void setBinaryStream(String name, InputStream value, int length) throws SQLException { call.setBinaryStream(name, value, length); }
  /**
   * With a scale, a DECIMAL or NUMERIC target keeps that many fractional digits; per JDBC the
   * scale is ignored for other target types.
   */
  public void setObject(String name, Object value, int sqlType, int scale) throws SQLException { call.setObject(name, value, sqlType, scale); }
  public void setObject(String name, Object value, int sqlType) throws SQLException { call.setObject(name, value, sqlType); }
  public void setObject(String name, Object value) throws SQLException { call.setObject(name, value); }
  /**
   * For a Reader, the length counts characters rather than bytes.
   */
  public void setCharacterStream(String name, Reader value, int length) throws SQLException { call.setCharacterStream(name, value, length); }
  public void setDate(String name, Date value, Calendar cal) throws SQLException { call.setDate(name, value, cal); }
  public void setTime(String name, Time value, Calendar cal) throws SQLException { call.setTime(name, value, cal); }
  public void setTimestamp(String name, Timestamp value, Calendar cal) throws SQLException { call.setTimestamp(name, value, cal); }
  /**
   * typeName names the user-defined or REF type of a typed NULL; JDBC says it is ignored for other
   * types.
   */
  public void setNull(String name, int sqlType, String typeName) throws SQLException { call.setNull(name, sqlType, typeName); }
  /**
   * Name-based getters read the same out values as the index-based ones, addressed by parameter
   * name.
   */
  public String getString(String name) throws SQLException { return call.getString(name); }
  public boolean getBoolean(String name) throws SQLException { return call.getBoolean(name); }
  public byte getByte(String name) throws SQLException { return call.getByte(name); }
  public short getShort(String name) throws SQLException { return call.getShort(name); }
  public int getInt(String name) throws SQLException { return call.getInt(name); }
  public long getLong(String name) throws SQLException { return call.getLong(name); }
  public float getFloat(String name) throws SQLException { return call.getFloat(name); }
  public double getDouble(String name) throws SQLException { return call.getDouble(name); }
  public byte[] getBytes(String name) throws SQLException { return call.getBytes(name); }
  public Date getDate(String name) throws SQLException { return call.getDate(name); }
  public Time getTime(String name) throws SQLException { return call.getTime(name); }
  public Timestamp getTimestamp(String name) throws SQLException { return call.getTimestamp(name); }
  public Object getObject(String name) throws SQLException { return call.getObject(name); }
  public BigDecimal getBigDecimal(String name) throws SQLException { return call.getBigDecimal(name); }
  public Object getObject(String name, Map<String, Class<?>> map) throws SQLException { return call.getObject(name, map); }
  public Ref getRef(String name) throws SQLException { return call.getRef(name); }
  public Blob getBlob(String name) throws SQLException { return call.getBlob(name); }
  public Clob getClob(String name) throws SQLException { return call.getClob(name); }
  public Array getArray(String name) throws SQLException { return call.getArray(name); }
  public Date getDate(String name, Calendar cal) throws SQLException { return call.getDate(name, cal); }
  public Time getTime(String name, Calendar cal) throws SQLException { return call.getTime(name, cal); }
  public Timestamp getTimestamp(String name, Calendar cal) throws SQLException { return call.getTimestamp(name, cal); }
  public URL getURL(String name) throws SQLException { return call.getURL(name); }
  /**
   * Row id reads and writes are forwarded like the rest, so support for them rests on the wrapped
   * statement.
   */
  public RowId getRowId(int index) throws SQLException { return call.getRowId(index); }
  public RowId getRowId(String name) throws SQLException { return call.getRowId(name); }
  public void setRowId(String name, RowId value) throws SQLException { call.setRowId(name, value); }
  public void setNString(String name, String value) throws SQLException { call.setNString(name, value); }
  /**
   * The N-prefixed methods carry national character data, and their long length counts characters.
   */
  public void setNCharacterStream(String name, Reader value, long length) throws SQLException { call.setNCharacterStream(name, value, length); }
  public void setNClob(String name, NClob value) throws SQLException { call.setNClob(name, value); }
  public void setClob(String name, Reader value, long length) throws SQLException { call.setClob(name, value, length); }
  public void setBlob(String name, InputStream value, long length) throws SQLException { call.setBlob(name, value, length); }
  public void setNClob(String name, Reader value, long length) throws SQLException { call.setNClob(name, value, length); }
  public NClob getNClob(int index) throws SQLException { return call.getNClob(index); }
  public NClob getNClob(String name) throws SQLException { return call.getNClob(name); }
  public void setSQLXML(String name, SQLXML value) throws SQLException { call.setSQLXML(name, value); }
  /**
   * SQLXML results come straight from the wrapped statement, read either by position or by name.
   */
  public SQLXML getSQLXML(int index) throws SQLException { return call.getSQLXML(index); }
  public SQLXML getSQLXML(String name) throws SQLException { return call.getSQLXML(name); }
  public String getNString(int index) throws SQLException { return call.getNString(index); }
  public String getNString(String name) throws SQLException { return call.getNString(name); }
  public Reader getNCharacterStream(int index) throws SQLException { return call.getNCharacterStream(index); }
  public Reader getNCharacterStream(String name) throws SQLException { return call.getNCharacterStream(name); }
  /**
   * Readers are returned as produced, with no buffering in this class.
   */
  public Reader getCharacterStream(int index) throws SQLException { return call.getCharacterStream(index); }
  public Reader getCharacterStream(String name) throws SQLException { return call.getCharacterStream(name); }
  public void setBlob(String name, Blob value) throws SQLException { call.setBlob(name, value); }
  public void setClob(String name, Clob value) throws SQLException { call.setClob(name, value); }
  /**
   * Long-length overloads can describe streams past Integer.MAX_VALUE, such as a
   * 3,000,000,000-byte stream that the int form cannot express.
   */
  public void setAsciiStream(String name, InputStream value, long length) throws SQLException { call.setAsciiStream(name, value, length); }
  public void setBinaryStream(String name, InputStream value, long length) throws SQLException { call.setBinaryStream(name, value, length); }
  public void setCharacterStream(String name, Reader value, long length) throws SQLException { call.setCharacterStream(name, value, length); }
  /**
   * No-length overloads let the wrapped statement read until the stream ends.
   */
  public void setAsciiStream(String name, InputStream value) throws SQLException { call.setAsciiStream(name, value); }
  public void setBinaryStream(String name, InputStream value) throws SQLException { call.setBinaryStream(name, value); }
  public void setCharacterStream(String name, Reader value) throws SQLException { call.setCharacterStream(name, value); }
  public void setNCharacterStream(String name, Reader value) throws SQLException { call.setNCharacterStream(name, value); }
  public void setClob(String name, Reader value) throws SQLException { call.setClob(name, value); }
  public void setBlob(String name, InputStream value) throws SQLException { call.setBlob(name, value); }
  public void setNClob(String name, Reader value) throws SQLException { call.setNClob(name, value); }
  /**
   * Typed getObject asks the wrapped statement to convert to the requested class, such as
   * Integer.class or String.class; an unsupported target fails there, not here.
   */
  public <T> T getObject(int index, Class<T> type) throws SQLException { return call.getObject(index, type); }
  public <T> T getObject(String name, Class<T> type) throws SQLException { return call.getObject(name, type); }
}
