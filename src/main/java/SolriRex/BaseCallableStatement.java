package SolriRex;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;
import java.util.Map;

/**
 * The java.sql.CallableStatement of the driver: {call p(?, ?)} and {? = call p(?)} run as EXEC, the
 * procedure's rows come back as its result set, and the getters, by index and by name, read the first
 * row of that result. Parameters are set by index.
 */
public abstract class BaseCallableStatement extends BasePreparedStatement {
  private final ProcedureCall call;
  private BaseResultSet row;

  protected BaseCallableStatement(String sql, ConnectionImpl connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    this(new ProcedureCall(sql), connection, resultSetType, resultSetConcurrency, resultSetHoldability);
  }

  private BaseCallableStatement(ProcedureCall call, ConnectionImpl connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    super(call.text, connection, resultSetType, resultSetConcurrency, resultSetHoldability, Statement.NO_GENERATED_KEYS);
    this.call = call;
    call.parameters = parms;
    first = call.returns ? 2 : 1;
  }

  public boolean execute(String a) throws SQLException {
    row = null;
    return super.execute(a);
  }

  ResultSet resultSet(Result result) throws SQLException { return connection.factory().createSPResultSet(result, connection); }

  private BaseResultSet row() throws SQLException {
    if (row == null) {
      Result result = results.stream().filter(r -> r.columns != null).findFirst().orElseThrow(() -> Errors.create("The procedure returned no rows."));
      row = resultSet(result).unwrap(BaseResultSet.class);
      row.next();
    }
    return row;
  }

  public ParameterMetaData getParameterMetaData() throws SQLException { return connection.factory().createCallableParameterMetaData(call); }
  public void registerOutParameter(int a, int b) throws SQLException { }
  public void registerOutParameter(int a, int b, int c) throws SQLException { }
  public boolean wasNull() throws SQLException { return row().wasNull(); }
  public String getString(int a) throws SQLException { return row().getString(a); }
  public boolean getBoolean(int a) throws SQLException { return row().getBoolean(a); }
  public byte getByte(int a) throws SQLException { return row().getByte(a); }
  public short getShort(int a) throws SQLException { return row().getShort(a); }
  public int getInt(int a) throws SQLException { return row().getInt(a); }
  public long getLong(int a) throws SQLException { return row().getLong(a); }
  public float getFloat(int a) throws SQLException { return row().getFloat(a); }
  public double getDouble(int a) throws SQLException { return row().getDouble(a); }
  public BigDecimal getBigDecimal(int a, int b) throws SQLException { return row().getBigDecimal(a, b); }
  public byte[] getBytes(int a) throws SQLException { return row().getBytes(a); }
  public Date getDate(int a) throws SQLException { return row().getDate(a); }
  public Time getTime(int a) throws SQLException { return row().getTime(a); }
  public Timestamp getTimestamp(int a) throws SQLException { return row().getTimestamp(a); }
  public Object getObject(int a) throws SQLException { return row().getObject(a); }
  public BigDecimal getBigDecimal(int a) throws SQLException { return row().getBigDecimal(a); }
  public Object getObject(int a, Map<String, Class<?>> b) throws SQLException { return row().getObject(a, b); }
  public Ref getRef(int a) throws SQLException { return row().getRef(a); }
  public Blob getBlob(int a) throws SQLException { return row().getBlob(a); }
  public Clob getClob(int a) throws SQLException { return row().getClob(a); }
  public Array getArray(int a) throws SQLException { return row().getArray(a); }
  public Date getDate(int a, Calendar b) throws SQLException { return row().getDate(a, b); }
  public Time getTime(int a, Calendar b) throws SQLException { return row().getTime(a, b); }
  public Timestamp getTimestamp(int a, Calendar b) throws SQLException { return row().getTimestamp(a, b); }
  public void registerOutParameter(int a, int b, String c) throws SQLException { }
  public void registerOutParameter(String a, int b) throws SQLException { }
  public void registerOutParameter(String a, int b, int c) throws SQLException { }
  public void registerOutParameter(String a, int b, String c) throws SQLException { }
  public URL getURL(int a) throws SQLException { return row().getURL(a); }
  public void setURL(String a, URL b) throws SQLException { throw Errors.notSupported(); }
  public void setNull(String a, int b) throws SQLException { throw Errors.notSupported(); }
  public void setBoolean(String a, boolean b) throws SQLException { throw Errors.notSupported(); }
  public void setByte(String a, byte b) throws SQLException { throw Errors.notSupported(); }
  public void setShort(String a, short b) throws SQLException { throw Errors.notSupported(); }
  public void setInt(String a, int b) throws SQLException { throw Errors.notSupported(); }
  public void setLong(String a, long b) throws SQLException { throw Errors.notSupported(); }
  public void setFloat(String a, float b) throws SQLException { throw Errors.notSupported(); }
  public void setDouble(String a, double b) throws SQLException { throw Errors.notSupported(); }
  public void setBigDecimal(String a, BigDecimal b) throws SQLException { throw Errors.notSupported(); }
  public void setString(String a, String b) throws SQLException { throw Errors.notSupported(); }
  public void setBytes(String a, byte[] b) throws SQLException { throw Errors.notSupported(); }
  public void setDate(String a, Date b) throws SQLException { throw Errors.notSupported(); }
  public void setTime(String a, Time b) throws SQLException { throw Errors.notSupported(); }
  public void setTimestamp(String a, Timestamp b) throws SQLException { throw Errors.notSupported(); }
  public void setAsciiStream(String a, InputStream b, int c) throws SQLException { throw Errors.notSupported(); }
  public void setBinaryStream(String a, InputStream b, int c) throws SQLException { throw Errors.notSupported(); }
  public void setObject(String a, Object b, int c, int d) throws SQLException { throw Errors.notSupported(); }
  public void setObject(String a, Object b, int c) throws SQLException { throw Errors.notSupported(); }
  public void setObject(String a, Object b) throws SQLException { throw Errors.notSupported(); }
  public void setCharacterStream(String a, Reader b, int c) throws SQLException { throw Errors.notSupported(); }
  public void setDate(String a, Date b, Calendar c) throws SQLException { throw Errors.notSupported(); }
  public void setTime(String a, Time b, Calendar c) throws SQLException { throw Errors.notSupported(); }
  public void setTimestamp(String a, Timestamp b, Calendar c) throws SQLException { throw Errors.notSupported(); }
  public void setNull(String a, int b, String c) throws SQLException { throw Errors.notSupported(); }
  public String getString(String a) throws SQLException { return row().getString(a); }
  public boolean getBoolean(String a) throws SQLException { return row().getBoolean(a); }
  public byte getByte(String a) throws SQLException { return row().getByte(a); }
  public short getShort(String a) throws SQLException { return row().getShort(a); }
  public int getInt(String a) throws SQLException { return row().getInt(a); }
  public long getLong(String a) throws SQLException { return row().getLong(a); }
  public float getFloat(String a) throws SQLException { return row().getFloat(a); }
  public double getDouble(String a) throws SQLException { return row().getDouble(a); }
  public byte[] getBytes(String a) throws SQLException { return row().getBytes(a); }
  public Date getDate(String a) throws SQLException { return row().getDate(a); }
  public Time getTime(String a) throws SQLException { return row().getTime(a); }
  public Timestamp getTimestamp(String a) throws SQLException { return row().getTimestamp(a); }
  public Object getObject(String a) throws SQLException { return row().getObject(a); }
  public BigDecimal getBigDecimal(String a) throws SQLException { return row().getBigDecimal(a); }
  public Object getObject(String a, Map<String, Class<?>> b) throws SQLException { return row().getObject(a, b); }
  public Ref getRef(String a) throws SQLException { return row().getRef(a); }
  public Blob getBlob(String a) throws SQLException { return row().getBlob(a); }
  public Clob getClob(String a) throws SQLException { return row().getClob(a); }
  public Array getArray(String a) throws SQLException { return row().getArray(a); }
  public Date getDate(String a, Calendar b) throws SQLException { return row().getDate(a, b); }
  public Time getTime(String a, Calendar b) throws SQLException { return row().getTime(a, b); }
  public Timestamp getTimestamp(String a, Calendar b) throws SQLException { return row().getTimestamp(a, b); }
  public URL getURL(String a) throws SQLException { return row().getURL(a); }
  public RowId getRowId(int a) throws SQLException { return row().getRowId(a); }
  public RowId getRowId(String a) throws SQLException { return row().getRowId(a); }
  public void setRowId(String a, RowId b) throws SQLException { throw Errors.notSupported(); }
  public void setNString(String a, String b) throws SQLException { throw Errors.notSupported(); }
  public void setNCharacterStream(String a, Reader b, long c) throws SQLException { throw Errors.notSupported(); }
  public void setNClob(String a, NClob b) throws SQLException { throw Errors.notSupported(); }
  public void setClob(String a, Reader b, long c) throws SQLException { throw Errors.notSupported(); }
  public void setBlob(String a, InputStream b, long c) throws SQLException { throw Errors.notSupported(); }
  public void setNClob(String a, Reader b, long c) throws SQLException { throw Errors.notSupported(); }
  public NClob getNClob(int a) throws SQLException { return row().getNClob(a); }
  public NClob getNClob(String a) throws SQLException { return row().getNClob(a); }
  public void setSQLXML(String a, SQLXML b) throws SQLException { throw Errors.notSupported(); }
  public SQLXML getSQLXML(int a) throws SQLException { return row().getSQLXML(a); }
  public SQLXML getSQLXML(String a) throws SQLException { return row().getSQLXML(a); }
  public String getNString(int a) throws SQLException { return row().getNString(a); }
  public String getNString(String a) throws SQLException { return row().getNString(a); }
  public Reader getNCharacterStream(int a) throws SQLException { return row().getNCharacterStream(a); }
  public Reader getNCharacterStream(String a) throws SQLException { return row().getNCharacterStream(a); }
  public Reader getCharacterStream(int a) throws SQLException { return row().getCharacterStream(a); }
  public Reader getCharacterStream(String a) throws SQLException { return row().getCharacterStream(a); }
  public void setBlob(String a, Blob b) throws SQLException { throw Errors.notSupported(); }
  public void setClob(String a, Clob b) throws SQLException { throw Errors.notSupported(); }
  public void setAsciiStream(String a, InputStream b, long c) throws SQLException { throw Errors.notSupported(); }
  public void setBinaryStream(String a, InputStream b, long c) throws SQLException { throw Errors.notSupported(); }
  public void setCharacterStream(String a, Reader b, long c) throws SQLException { throw Errors.notSupported(); }
  public void setAsciiStream(String a, InputStream b) throws SQLException { throw Errors.notSupported(); }
  public void setBinaryStream(String a, InputStream b) throws SQLException { throw Errors.notSupported(); }
  public void setCharacterStream(String a, Reader b) throws SQLException { throw Errors.notSupported(); }
  public void setNCharacterStream(String a, Reader b) throws SQLException { throw Errors.notSupported(); }
  public void setClob(String a, Reader b) throws SQLException { throw Errors.notSupported(); }
  public void setBlob(String a, InputStream b) throws SQLException { throw Errors.notSupported(); }
  public void setNClob(String a, Reader b) throws SQLException { throw Errors.notSupported(); }
  public <T> T getObject(int a, Class<T> b) throws SQLException { return row().getObject(a, b); }
  public <T> T getObject(String a, Class<T> b) throws SQLException { return row().getObject(a, b); }
}
