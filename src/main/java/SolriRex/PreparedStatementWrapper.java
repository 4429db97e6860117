package SolriRex;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;
import java.util.Map;

/**
 * The PreparedStatement handed out: it passes each call on to the driver's prepared statement.
 */
public class PreparedStatementWrapper extends StatementWrapper implements PreparedStatement {
  private final PreparedStatement p;

  public PreparedStatementWrapper(PreparedStatement p) { super(p); this.p = p; }

  public ResultSet executeQuery() throws SQLException { return p.executeQuery(); }
  public int executeUpdate() throws SQLException { return p.executeUpdate(); }
  public void setNull(int a, int b) throws SQLException { p.setNull(a, b); }
  public void setBoolean(int a, boolean b) throws SQLException { p.setBoolean(a, b); }
  public void setByte(int a, byte b) throws SQLException { p.setByte(a, b); }
  public void setShort(int a, short b) throws SQLException { p.setShort(a, b); }
  public void setInt(int a, int b) throws SQLException { p.setInt(a, b); }
  public void setLong(int a, long b) throws SQLException { p.setLong(a, b); }
  public void setFloat(int a, float b) throws SQLException { p.setFloat(a, b); }
  public void setDouble(int a, double b) throws SQLException { p.setDouble(a, b); }
  public void setBigDecimal(int a, BigDecimal b) throws SQLException { p.setBigDecimal(a, b); }
  public void setString(int a, String b) throws SQLException { p.setString(a, b); }
  public void setBytes(int a, byte[] b) throws SQLException { p.setBytes(a, b); }
  public void setDate(int a, Date b) throws SQLException { p.setDate(a, b); }
  public void setTime(int a, Time b) throws SQLException { p.setTime(a, b); }
  public void setTimestamp(int a, Timestamp b) throws SQLException { p.setTimestamp(a, b); }
  public void setAsciiStream(int a, InputStream b, int c) throws SQLException { p.setAsciiStream(a, b, c); }
  public void setUnicodeStream(int a, InputStream b, int c) throws SQLException { p.setUnicodeStream(a, b, c); }
  public void setBinaryStream(int a, InputStream b, int c) throws SQLException { p.setBinaryStream(a, b, c); }
  public void clearParameters() throws SQLException { p.clearParameters(); }
  public void setObject(int a, Object b, int c) throws SQLException { p.setObject(a, b, c); }
  public void setObject(int a, Object b) throws SQLException { p.setObject(a, b); }
  public boolean execute() throws SQLException { return p.execute(); }
  public void addBatch() throws SQLException { p.addBatch(); }
  public void setCharacterStream(int a, Reader b, int c) throws SQLException { p.setCharacterStream(a, b, c); }
  public void setRef(int a, Ref b) throws SQLException { p.setRef(a, b); }
  public void setBlob(int a, Blob b) throws SQLException { p.setBlob(a, b); }
  public void setClob(int a, Clob b) throws SQLException { p.setClob(a, b); }
  public void setArray(int a, Array b) throws SQLException { p.setArray(a, b); }
  public ResultSetMetaData getMetaData() throws SQLException { return p.getMetaData(); }
  public void setDate(int a, Date b, Calendar c) throws SQLException { p.setDate(a, b, c); }
  public void setTime(int a, Time b, Calendar c) throws SQLException { p.setTime(a, b, c); }
  public void setTimestamp(int a, Timestamp b, Calendar c) throws SQLException { p.setTimestamp(a, b, c); }
  public void setNull(int a, int b, String c) throws SQLException { p.setNull(a, b, c); }
  public void setURL(int a, URL b) throws SQLException { p.setURL(a, b); }
  public ParameterMetaData getParameterMetaData() throws SQLException { return p.getParameterMetaData(); }
  public void setRowId(int a, RowId b) throws SQLException { p.setRowId(a, b); }
  public void setNString(int a, String b) throws SQLException { p.setNString(a, b); }
  public void setNCharacterStream(int a, Reader b, long c) throws SQLException { p.setNCharacterStream(a, b, c); }
  public void setNClob(int a, NClob b) throws SQLException { p.setNClob(a, b); }
  public void setClob(int a, Reader b, long c) throws SQLException { p.setClob(a, b, c); }
  public void setBlob(int a, InputStream b, long c) throws SQLException { p.setBlob(a, b, c); }
  public void setNClob(int a, Reader b, long c) throws SQLException { p.setNClob(a, b, c); }
  public void setSQLXML(int a, SQLXML b) throws SQLException { p.setSQLXML(a, b); }
  public void setObject(int a, Object b, int c, int d) throws SQLException { p.setObject(a, b, c, d); }
  public void setAsciiStream(int a, InputStream b, long c) throws SQLException { p.setAsciiStream(a, b, c); }
  public void setBinaryStream(int a, InputStream b, long c) throws SQLException { p.setBinaryStream(a, b, c); }
  public void setCharacterStream(int a, Reader b, long c) throws SQLException { p.setCharacterStream(a, b, c); }
  public void setAsciiStream(int a, InputStream b) throws SQLException { p.setAsciiStream(a, b); }
  public void setBinaryStream(int a, InputStream b) throws SQLException { p.setBinaryStream(a, b); }
  public void setCharacterStream(int a, Reader b) throws SQLException { p.setCharacterStream(a, b); }
  public void setNCharacterStream(int a, Reader b) throws SQLException { p.setNCharacterStream(a, b); }
  public void setClob(int a, Reader b) throws SQLException { p.setClob(a, b); }
  public void setBlob(int a, InputStream b) throws SQLException { p.setBlob(a, b); }
  public void setNClob(int a, Reader b) throws SQLException { p.setNClob(a, b); }
}
