/*
 * Forwards every PreparedStatement call one for one to the driver's prepared statement and keeps
 * no state of its own, so parameter values, batches and results all live in that statement. The
 * constructor hands the same object to StatementWrapper, so the inherited Statement methods reach
 * it as well. Parameter indexes are 1-based as in JDBC, and exceptions come from the driver's
 * statement unchanged.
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
 * The PreparedStatement handed out: it passes each call on to the driver's prepared statement.
 */
public class PreparedStatementWrapper extends StatementWrapper implements PreparedStatement {
  /**
   * This is the same object StatementWrapper holds, kept here with its PreparedStatement type so
   * that the prepared-only calls need no cast.
   */
  private final PreparedStatement prepared;

  public PreparedStatementWrapper(PreparedStatement prepared) { super(prepared); this.prepared = prepared; }

  /**
   * Runs the SQL given when the statement was prepared, with the values set so far; the ResultSet
   * comes straight from the driver's statement.
   */
  public ResultSet executeQuery() throws SQLException { return prepared.executeQuery(); }
  public int executeUpdate() throws SQLException { return prepared.executeUpdate(); }
  /**
   * Each value goes to the driver's statement at once, so setting the same index again replaces
   * the earlier value there, and clearParameters empties them all.
   */
  public void setNull(int index, int sqlType) throws SQLException { prepared.setNull(index, sqlType); }
  public void setBoolean(int index, boolean value) throws SQLException { prepared.setBoolean(index, value); }
  public void setByte(int index, byte value) throws SQLException { prepared.setByte(index, value); }
  public void setShort(int index, short value) throws SQLException { prepared.setShort(index, value); }
  public void setInt(int index, int value) throws SQLException { prepared.setInt(index, value); }
  public void setLong(int index, long value) throws SQLException { prepared.setLong(index, value); }
  public void setFloat(int index, float value) throws SQLException { prepared.setFloat(index, value); }
  public void setDouble(int index, double value) throws SQLException { prepared.setDouble(index, value); }
  public void setBigDecimal(int index, BigDecimal value) throws SQLException { prepared.setBigDecimal(index, value); }
  public void setString(int index, String value) throws SQLException { prepared.setString(index, value); }
  public void setBytes(int index, byte[] value) throws SQLException { prepared.setBytes(index, value); }
  /**
   * Date, Time and Timestamp values are passed unchanged. The Calendar forms below let the driver
   * use that calendar's time zone instead of the JVM's default.
   */
  public void setDate(int index, Date value) throws SQLException { prepared.setDate(index, value); }
  public void setTime(int index, Time value) throws SQLException { prepared.setTime(index, value); }
  public void setTimestamp(int index, Timestamp value) throws SQLException { prepared.setTimestamp(index, value); }
  public void setAsciiStream(int index, InputStream value, int length) throws SQLException { prepared.setAsciiStream(index, value, length); }
  /**
   * setUnicodeStream is deprecated in JDBC but is still part of the interface, so it is forwarded
   * like the rest.
   */
  public void setUnicodeStream(int index, InputStream value, int length) throws SQLException { prepared.setUnicodeStream(index, value, length); }
  public void setBinaryStream(int index, InputStream value, int length) throws SQLException { prepared.setBinaryStream(index, value, length); }
  public void clearParameters() throws SQLException { prepared.clearParameters(); }
  /**
   * The setObject forms forward the value and, where given, the target SQL type and scale; any
   * conversion is left to the driver.
   */
  public void setObject(int index, Object value, int sqlType) throws SQLException { prepared.setObject(index, value, sqlType); }
  public void setObject(int index, Object value) throws SQLException { prepared.setObject(index, value); }
  public boolean execute() throws SQLException { return prepared.execute(); }
  /**
   * Adds the current parameter set to a batch that the driver's statement holds, not this wrapper.
   */
  public void addBatch() throws SQLException { prepared.addBatch(); }
  public void setCharacterStream(int index, Reader value, int length) throws SQLException { prepared.setCharacterStream(index, value, length); }
  public void setRef(int index, Ref value) throws SQLException { prepared.setRef(index, value); }
  public void setBlob(int index, Blob value) throws SQLException { prepared.setBlob(index, value); }
  public void setClob(int index, Clob value) throws SQLException { prepared.setClob(index, value); }
  public void setArray(int index, Array value) throws SQLException { prepared.setArray(index, value); }
  /**
   * Returns the driver's ResultSetMetaData itself, not a ResultSetMetaDataWrapper.
   */
  public ResultSetMetaData getMetaData() throws SQLException { return prepared.getMetaData(); }
  public void setDate(int index, Date value, Calendar cal) throws SQLException { prepared.setDate(index, value, cal); }
  public void setTime(int index, Time value, Calendar cal) throws SQLException { prepared.setTime(index, value, cal); }
  public void setTimestamp(int index, Timestamp value, Calendar cal) throws SQLException { prepared.setTimestamp(index, value, cal); }
  public void setNull(int index, int sqlType, String typeName) throws SQLException { prepared.setNull(index, sqlType, typeName); }
  public void setURL(int index, URL value) throws SQLException { prepared.setURL(index, value); }
  /**
   * Likewise returns the driver's ParameterMetaData as it is, not wrapped in
   * ParameterMetaDataWrapper.
   */
  public ParameterMetaData getParameterMetaData() throws SQLException { return prepared.getParameterMetaData(); }
  public void setRowId(int index, RowId value) throws SQLException { prepared.setRowId(index, value); }
  public void setNString(int index, String value) throws SQLException { prepared.setNString(index, value); }
  /**
   * The setters that take a long length pass it on as given, and JDBC reads that many bytes or
   * characters from the stream.
   */
  public void setNCharacterStream(int index, Reader value, long length) throws SQLException { prepared.setNCharacterStream(index, value, length); }
  public void setNClob(int index, NClob value) throws SQLException { prepared.setNClob(index, value); }
  /**
   * These setClob, setBlob and setNClob forms pass a Reader or InputStream rather than a LOB
   * object, and the driver decides how to send it.
   */
  public void setClob(int index, Reader value, long length) throws SQLException { prepared.setClob(index, value, length); }
  public void setBlob(int index, InputStream value, long length) throws SQLException { prepared.setBlob(index, value, length); }
  public void setNClob(int index, Reader value, long length) throws SQLException { prepared.setNClob(index, value, length); }
  public void setSQLXML(int index, SQLXML value) throws SQLException { prepared.setSQLXML(index, value); }
  public void setObject(int index, Object value, int sqlType, int scale) throws SQLException { prepared.setObject(index, value, sqlType, scale); }
  public void setAsciiStream(int index, InputStream value, long length) throws SQLException { prepared.setAsciiStream(index, value, length); }
  public void setBinaryStream(int index, InputStream value, long length) throws SQLException { prepared.setBinaryStream(index, value, length); }
  public void setCharacterStream(int index, Reader value, long length) throws SQLException { prepared.setCharacterStream(index, value, length); }
  /**
   * Setters without a length let the driver read the stream to its end, so the stream must stay
   * open until the statement executes.
   */
  public void setAsciiStream(int index, InputStream value) throws SQLException { prepared.setAsciiStream(index, value); }
  public void setBinaryStream(int index, InputStream value) throws SQLException { prepared.setBinaryStream(index, value); }
  public void setCharacterStream(int index, Reader value) throws SQLException { prepared.setCharacterStream(index, value); }
  public void setNCharacterStream(int index, Reader value) throws SQLException { prepared.setNCharacterStream(index, value); }
  public void setClob(int index, Reader value) throws SQLException { prepared.setClob(index, value); }
  public void setBlob(int index, InputStream value) throws SQLException { prepared.setBlob(index, value); }
  public void setNClob(int index, Reader value) throws SQLException { prepared.setNClob(index, value); }
}
