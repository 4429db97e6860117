package SolriRex;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;
import java.util.Map;

public abstract class iic extends qic implements CallableStatement {
  private static final String LATER = "Prepared statements and stored procedures (J5, J6)";

  protected iic(String sql, kic connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException { super(sql, connection, resultSetType, resultSetConcurrency, resultSetHoldability, Statement.NO_GENERATED_KEYS); }

  public void registerOutParameter(int a, int b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void registerOutParameter(int a, int b, int c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean wasNull() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getString(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean getBoolean(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public byte getByte(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public short getShort(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getInt(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public long getLong(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public float getFloat(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public double getDouble(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public BigDecimal getBigDecimal(int a, int b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public byte[] getBytes(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Date getDate(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Time getTime(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Timestamp getTimestamp(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Object getObject(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public BigDecimal getBigDecimal(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Object getObject(int a, Map<String, Class<?>> b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Ref getRef(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Blob getBlob(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Clob getClob(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Array getArray(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Date getDate(int a, Calendar b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Time getTime(int a, Calendar b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Timestamp getTimestamp(int a, Calendar b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void registerOutParameter(int a, int b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void registerOutParameter(String a, int b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void registerOutParameter(String a, int b, int c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void registerOutParameter(String a, int b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public URL getURL(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setURL(String a, URL b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setNull(String a, int b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBoolean(String a, boolean b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setByte(String a, byte b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setShort(String a, short b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setInt(String a, int b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setLong(String a, long b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setFloat(String a, float b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setDouble(String a, double b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBigDecimal(String a, BigDecimal b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setString(String a, String b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBytes(String a, byte[] b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setDate(String a, Date b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setTime(String a, Time b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setTimestamp(String a, Timestamp b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setAsciiStream(String a, InputStream b, int c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBinaryStream(String a, InputStream b, int c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setObject(String a, Object b, int c, int d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setObject(String a, Object b, int c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setObject(String a, Object b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setCharacterStream(String a, Reader b, int c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setDate(String a, Date b, Calendar c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setTime(String a, Time b, Calendar c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setTimestamp(String a, Timestamp b, Calendar c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setNull(String a, int b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getString(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean getBoolean(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public byte getByte(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public short getShort(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getInt(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public long getLong(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public float getFloat(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public double getDouble(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public byte[] getBytes(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Date getDate(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Time getTime(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Timestamp getTimestamp(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Object getObject(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public BigDecimal getBigDecimal(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Object getObject(String a, Map<String, Class<?>> b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Ref getRef(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Blob getBlob(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Clob getClob(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Array getArray(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Date getDate(String a, Calendar b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Time getTime(String a, Calendar b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Timestamp getTimestamp(String a, Calendar b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public URL getURL(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public RowId getRowId(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public RowId getRowId(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setRowId(String a, RowId b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setNString(String a, String b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setNCharacterStream(String a, Reader b, long c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setNClob(String a, NClob b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setClob(String a, Reader b, long c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBlob(String a, InputStream b, long c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setNClob(String a, Reader b, long c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public NClob getNClob(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public NClob getNClob(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setSQLXML(String a, SQLXML b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public SQLXML getSQLXML(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public SQLXML getSQLXML(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getNString(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getNString(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Reader getNCharacterStream(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Reader getNCharacterStream(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Reader getCharacterStream(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Reader getCharacterStream(String a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBlob(String a, Blob b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setClob(String a, Clob b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setAsciiStream(String a, InputStream b, long c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBinaryStream(String a, InputStream b, long c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setCharacterStream(String a, Reader b, long c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setAsciiStream(String a, InputStream b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBinaryStream(String a, InputStream b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setCharacterStream(String a, Reader b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setNCharacterStream(String a, Reader b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setClob(String a, Reader b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setBlob(String a, InputStream b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public void setNClob(String a, Reader b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public <T> T getObject(int a, Class<T> b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public <T> T getObject(String a, Class<T> b) throws SQLException { throw new UnsupportedOperationException(LATER); }
}
