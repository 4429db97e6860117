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
  private final CallableStatement k;

  public CallableStatementWrapper(CallableStatement k) { super(k); this.k = k; }

  public void registerOutParameter(int a, int b) throws SQLException { k.registerOutParameter(a, b); }
  public void registerOutParameter(int a, int b, int c) throws SQLException { k.registerOutParameter(a, b, c); }
  public boolean wasNull() throws SQLException { return k.wasNull(); }
  public String getString(int a) throws SQLException { return k.getString(a); }
  public boolean getBoolean(int a) throws SQLException { return k.getBoolean(a); }
  public byte getByte(int a) throws SQLException { return k.getByte(a); }
  public short getShort(int a) throws SQLException { return k.getShort(a); }
  public int getInt(int a) throws SQLException { return k.getInt(a); }
  public long getLong(int a) throws SQLException { return k.getLong(a); }
  public float getFloat(int a) throws SQLException { return k.getFloat(a); }
  public double getDouble(int a) throws SQLException { return k.getDouble(a); }
  public BigDecimal getBigDecimal(int a, int b) throws SQLException { return k.getBigDecimal(a, b); }
  public byte[] getBytes(int a) throws SQLException { return k.getBytes(a); }
  public Date getDate(int a) throws SQLException { return k.getDate(a); }
  public Time getTime(int a) throws SQLException { return k.getTime(a); }
  public Timestamp getTimestamp(int a) throws SQLException { return k.getTimestamp(a); }
  public Object getObject(int a) throws SQLException { return k.getObject(a); }
  public BigDecimal getBigDecimal(int a) throws SQLException { return k.getBigDecimal(a); }
  public Object getObject(int a, Map<String, Class<?>> b) throws SQLException { return k.getObject(a, b); }
  public Ref getRef(int a) throws SQLException { return k.getRef(a); }
  public Blob getBlob(int a) throws SQLException { return k.getBlob(a); }
  public Clob getClob(int a) throws SQLException { return k.getClob(a); }
  public Array getArray(int a) throws SQLException { return k.getArray(a); }
  public Date getDate(int a, Calendar b) throws SQLException { return k.getDate(a, b); }
  public Time getTime(int a, Calendar b) throws SQLException { return k.getTime(a, b); }
  public Timestamp getTimestamp(int a, Calendar b) throws SQLException { return k.getTimestamp(a, b); }
  public void registerOutParameter(int a, int b, String c) throws SQLException { k.registerOutParameter(a, b, c); }
  public void registerOutParameter(String a, int b) throws SQLException { k.registerOutParameter(a, b); }
  public void registerOutParameter(String a, int b, int c) throws SQLException { k.registerOutParameter(a, b, c); }
  public void registerOutParameter(String a, int b, String c) throws SQLException { k.registerOutParameter(a, b, c); }
  public URL getURL(int a) throws SQLException { return k.getURL(a); }
  public void setURL(String a, URL b) throws SQLException { k.setURL(a, b); }
  public void setNull(String a, int b) throws SQLException { k.setNull(a, b); }
  public void setBoolean(String a, boolean b) throws SQLException { k.setBoolean(a, b); }
  public void setByte(String a, byte b) throws SQLException { k.setByte(a, b); }
  public void setShort(String a, short b) throws SQLException { k.setShort(a, b); }
  public void setInt(String a, int b) throws SQLException { k.setInt(a, b); }
  public void setLong(String a, long b) throws SQLException { k.setLong(a, b); }
  public void setFloat(String a, float b) throws SQLException { k.setFloat(a, b); }
  public void setDouble(String a, double b) throws SQLException { k.setDouble(a, b); }
  public void setBigDecimal(String a, BigDecimal b) throws SQLException { k.setBigDecimal(a, b); }
  public void setString(String a, String b) throws SQLException { k.setString(a, b); }
  public void setBytes(String a, byte[] b) throws SQLException { k.setBytes(a, b); }
  public void setDate(String a, Date b) throws SQLException { k.setDate(a, b); }
  public void setTime(String a, Time b) throws SQLException { k.setTime(a, b); }
  public void setTimestamp(String a, Timestamp b) throws SQLException { k.setTimestamp(a, b); }
  public void setAsciiStream(String a, InputStream b, int c) throws SQLException { k.setAsciiStream(a, b, c); }
  public void setBinaryStream(String a, InputStream b, int c) throws SQLException { k.setBinaryStream(a, b, c); }
  public void setObject(String a, Object b, int c, int d) throws SQLException { k.setObject(a, b, c, d); }
  public void setObject(String a, Object b, int c) throws SQLException { k.setObject(a, b, c); }
  public void setObject(String a, Object b) throws SQLException { k.setObject(a, b); }
  public void setCharacterStream(String a, Reader b, int c) throws SQLException { k.setCharacterStream(a, b, c); }
  public void setDate(String a, Date b, Calendar c) throws SQLException { k.setDate(a, b, c); }
  public void setTime(String a, Time b, Calendar c) throws SQLException { k.setTime(a, b, c); }
  public void setTimestamp(String a, Timestamp b, Calendar c) throws SQLException { k.setTimestamp(a, b, c); }
  public void setNull(String a, int b, String c) throws SQLException { k.setNull(a, b, c); }
  public String getString(String a) throws SQLException { return k.getString(a); }
  public boolean getBoolean(String a) throws SQLException { return k.getBoolean(a); }
  public byte getByte(String a) throws SQLException { return k.getByte(a); }
  public short getShort(String a) throws SQLException { return k.getShort(a); }
  public int getInt(String a) throws SQLException { return k.getInt(a); }
  public long getLong(String a) throws SQLException { return k.getLong(a); }
  public float getFloat(String a) throws SQLException { return k.getFloat(a); }
  public double getDouble(String a) throws SQLException { return k.getDouble(a); }
  public byte[] getBytes(String a) throws SQLException { return k.getBytes(a); }
  public Date getDate(String a) throws SQLException { return k.getDate(a); }
  public Time getTime(String a) throws SQLException { return k.getTime(a); }
  public Timestamp getTimestamp(String a) throws SQLException { return k.getTimestamp(a); }
  public Object getObject(String a) throws SQLException { return k.getObject(a); }
  public BigDecimal getBigDecimal(String a) throws SQLException { return k.getBigDecimal(a); }
  public Object getObject(String a, Map<String, Class<?>> b) throws SQLException { return k.getObject(a, b); }
  public Ref getRef(String a) throws SQLException { return k.getRef(a); }
  public Blob getBlob(String a) throws SQLException { return k.getBlob(a); }
  public Clob getClob(String a) throws SQLException { return k.getClob(a); }
  public Array getArray(String a) throws SQLException { return k.getArray(a); }
  public Date getDate(String a, Calendar b) throws SQLException { return k.getDate(a, b); }
  public Time getTime(String a, Calendar b) throws SQLException { return k.getTime(a, b); }
  public Timestamp getTimestamp(String a, Calendar b) throws SQLException { return k.getTimestamp(a, b); }
  public URL getURL(String a) throws SQLException { return k.getURL(a); }
  public RowId getRowId(int a) throws SQLException { return k.getRowId(a); }
  public RowId getRowId(String a) throws SQLException { return k.getRowId(a); }
  public void setRowId(String a, RowId b) throws SQLException { k.setRowId(a, b); }
  public void setNString(String a, String b) throws SQLException { k.setNString(a, b); }
  public void setNCharacterStream(String a, Reader b, long c) throws SQLException { k.setNCharacterStream(a, b, c); }
  public void setNClob(String a, NClob b) throws SQLException { k.setNClob(a, b); }
  public void setClob(String a, Reader b, long c) throws SQLException { k.setClob(a, b, c); }
  public void setBlob(String a, InputStream b, long c) throws SQLException { k.setBlob(a, b, c); }
  public void setNClob(String a, Reader b, long c) throws SQLException { k.setNClob(a, b, c); }
  public NClob getNClob(int a) throws SQLException { return k.getNClob(a); }
  public NClob getNClob(String a) throws SQLException { return k.getNClob(a); }
  public void setSQLXML(String a, SQLXML b) throws SQLException { k.setSQLXML(a, b); }
  public SQLXML getSQLXML(int a) throws SQLException { return k.getSQLXML(a); }
  public SQLXML getSQLXML(String a) throws SQLException { return k.getSQLXML(a); }
  public String getNString(int a) throws SQLException { return k.getNString(a); }
  public String getNString(String a) throws SQLException { return k.getNString(a); }
  public Reader getNCharacterStream(int a) throws SQLException { return k.getNCharacterStream(a); }
  public Reader getNCharacterStream(String a) throws SQLException { return k.getNCharacterStream(a); }
  public Reader getCharacterStream(int a) throws SQLException { return k.getCharacterStream(a); }
  public Reader getCharacterStream(String a) throws SQLException { return k.getCharacterStream(a); }
  public void setBlob(String a, Blob b) throws SQLException { k.setBlob(a, b); }
  public void setClob(String a, Clob b) throws SQLException { k.setClob(a, b); }
  public void setAsciiStream(String a, InputStream b, long c) throws SQLException { k.setAsciiStream(a, b, c); }
  public void setBinaryStream(String a, InputStream b, long c) throws SQLException { k.setBinaryStream(a, b, c); }
  public void setCharacterStream(String a, Reader b, long c) throws SQLException { k.setCharacterStream(a, b, c); }
  public void setAsciiStream(String a, InputStream b) throws SQLException { k.setAsciiStream(a, b); }
  public void setBinaryStream(String a, InputStream b) throws SQLException { k.setBinaryStream(a, b); }
  public void setCharacterStream(String a, Reader b) throws SQLException { k.setCharacterStream(a, b); }
  public void setNCharacterStream(String a, Reader b) throws SQLException { k.setNCharacterStream(a, b); }
  public void setClob(String a, Reader b) throws SQLException { k.setClob(a, b); }
  public void setBlob(String a, InputStream b) throws SQLException { k.setBlob(a, b); }
  public void setNClob(String a, Reader b) throws SQLException { k.setNClob(a, b); }
  public <T> T getObject(int a, Class<T> b) throws SQLException { return k.getObject(a, b); }
  public <T> T getObject(String a, Class<T> b) throws SQLException { return k.getObject(a, b); }
}
