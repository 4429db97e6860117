/*
 * Runs a procedure call as a prepared statement and answers the CallableStatement getters from the
 * procedure's rows instead of from output parameters. The constructor parses the SQL into a
 * ProcedureCall, prepares call.text through the superclass and shares the superclass's parameter
 * list with the call. After execution, the first getter calls row(), which opens the first result
 * that has columns, moves to its first row and caches it. Every later getter, by index or by
 * label, reads that same row until execute(String) clears it.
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
 * The java.sql.CallableStatement of the driver: {call p(?, ?)} and {? = call p(?)} run as EXEC, the
 * procedure's rows come back as its result set, and the getters, by index and by name, read the first
 * row of that result. Parameters are set by index.
 */
public abstract class BaseCallableStatement extends BasePreparedStatement {
  /**
   * The parsed call; getParameterMetaData passes it to the factory.
   */
  private final ProcedureCall call;
  /**
   * The cached first row of the result. It is null until a getter needs it, and again after
   * execute(String).
   */
  private BaseResultSet row;

  /**
   * Delegating lets one parsed ProcedureCall supply the text to super and still be kept in the
   * field, since super() must be the first statement.
   */
  protected BaseCallableStatement(String sql, ConnectionImpl connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    this(new ProcedureCall(sql), connection, resultSetType, resultSetConcurrency, resultSetHoldability);
  }

  private BaseCallableStatement(ProcedureCall call, ConnectionImpl connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException {
    // A call never asks for generated keys.
    super(call.text, connection, resultSetType, resultSetConcurrency, resultSetHoldability, Statement.NO_GENERATED_KEYS);
    this.call = call;
    // parms is the superclass's parameter list. Pointing the call at the same object means the
    // call sees the parameters this statement binds by index.
    call.parameters = parms;
    // first is 2 when call.returns is set, else 1. BaseCallParameterMetaData applies the same
    // rule, so the two must change together.
    first = call.returns ? 2 : 1;
  }

  public boolean execute(String sql) throws SQLException {
    // Clears the cached row before running, so the next getter reads this run's results and not a
    // row from an earlier run.
    row = null;
    return super.execute(sql);
  }

  /**
   * Opens a result through the factory's procedure result set; row() unwraps it to BaseResultSet.
   */
  ResultSet resultSet(Result result) throws SQLException { return connection.factory().createSPResultSet(result, connection); }

  /**
   * Builds the cached row on first use from the first entry of results whose columns are non-null.
   * If no entry qualifies, it throws "The procedure returned no rows." next() is called once to
   * place the cursor on the first row. Its boolean is not used, so a result with columns but no
   * rows is still cached.
   */
  private BaseResultSet row() throws SQLException {
    if (row == null) {
      Result result = results.stream().filter(r -> r.columns != null).findFirst().orElseThrow(() -> Errors.create("The procedure returned no rows."));
      row = resultSet(result).unwrap(BaseResultSet.class);
      row.next();
    }
    return row;
  }

  /**
   * Built anew from the call on each request, so it reflects the call's current parameters.
   */
  public ParameterMetaData getParameterMetaData() throws SQLException { return connection.factory().createCallableParameterMetaData(call); }
  /**
   * Every registerOutParameter overload does nothing, because values are read from the result row
   * and not from output parameters.
   */
  public void registerOutParameter(int index, int sqlType) throws SQLException { }
  public void registerOutParameter(int index, int sqlType, int scale) throws SQLException { }
  /**
   * All getters share one cached row, so wasNull refers to the last value any getter of this
   * statement read.
   */
  public boolean wasNull() throws SQLException { return row().wasNull(); }
  /**
   * Index getters take a column index of the result row, not a parameter index. If the first row
   * is (42, 'x'), getInt(1) gives 42 and getString(2) gives x. The first such call may run row()
   * and throw.
   */
  public String getString(int index) throws SQLException { return row().getString(index); }
  public boolean getBoolean(int index) throws SQLException { return row().getBoolean(index); }
  public byte getByte(int index) throws SQLException { return row().getByte(index); }
  public short getShort(int index) throws SQLException { return row().getShort(index); }
  public int getInt(int index) throws SQLException { return row().getInt(index); }
  public long getLong(int index) throws SQLException { return row().getLong(index); }
  public float getFloat(int index) throws SQLException { return row().getFloat(index); }
  public double getDouble(int index) throws SQLException { return row().getDouble(index); }
  public BigDecimal getBigDecimal(int index, int scale) throws SQLException { return row().getBigDecimal(index, scale); }
  public byte[] getBytes(int index) throws SQLException { return row().getBytes(index); }
  public Date getDate(int index) throws SQLException { return row().getDate(index); }
  public Time getTime(int index) throws SQLException { return row().getTime(index); }
  public Timestamp getTimestamp(int index) throws SQLException { return row().getTimestamp(index); }
  public Object getObject(int index) throws SQLException { return row().getObject(index); }
  public BigDecimal getBigDecimal(int index) throws SQLException { return row().getBigDecimal(index); }
  public Object getObject(int index, Map<String, Class<?>> map) throws SQLException { return row().getObject(index, map); }
  public Ref getRef(int index) throws SQLException { return row().getRef(index); }
  public Blob getBlob(int index) throws SQLException { return row().getBlob(index); }
  public Clob getClob(int index) throws SQLException { return row().getClob(index); }
  public Array getArray(int index) throws SQLException { return row().getArray(index); }
  public Date getDate(int index, Calendar cal) throws SQLException { return row().getDate(index, cal); }
  public Time getTime(int index, Calendar cal) throws SQLException { return row().getTime(index, cal); }
  public Timestamp getTimestamp(int index, Calendar cal) throws SQLException { return row().getTimestamp(index, cal); }
  public void registerOutParameter(int index, int sqlType, String typeName) throws SQLException { }
  public void registerOutParameter(String name, int sqlType) throws SQLException { }
  public void registerOutParameter(String name, int sqlType, int scale) throws SQLException { }
  public void registerOutParameter(String name, int sqlType, String typeName) throws SQLException { }
  public URL getURL(int index) throws SQLException { return row().getURL(index); }
  /**
   * Parameters can be set only by index through the inherited setters. Every setter by name throws
   * Errors.notSupported, whatever its value.
   */
  public void setURL(String name, URL value) throws SQLException { throw Errors.notSupported(); }
  public void setNull(String name, int sqlType) throws SQLException { throw Errors.notSupported(); }
  public void setBoolean(String name, boolean value) throws SQLException { throw Errors.notSupported(); }
  public void setByte(String name, byte value) throws SQLException { throw Errors.notSupported(); }
  public void setShort(String name, short value) throws SQLException { throw Errors.notSupported(); }
  public void setInt(String name, int value) throws SQLException { throw Errors.notSupported(); }
  public void setLong(String name, long value) throws SQLException { throw Errors.notSupported(); }
  public void setFloat(String name, float value) throws SQLException { throw Errors.notSupported(); }
  public void setDouble(String name, double value) throws SQLException { throw Errors.notSupported(); }
  public void setBigDecimal(String name, BigDecimal value) throws SQLException { throw Errors.notSupported(); }
  public void setString(String name, String value) throws SQLException { throw Errors.notSupported(); }
  public void setBytes(String name, byte[] value) throws SQLException { throw Errors.notSupported(); }
  public void setDate(String name, Date value) throws SQLException { throw Errors.notSupported(); }
  public void setTime(String name, Time value) throws SQLException { throw Errors.notSupported(); }
  public void setTimestamp(String name, Timestamp value) throws SQLException { throw Errors.notSupported(); }
  public void setAsciiStream(String name, InputStream value, int length) throws SQLException { throw Errors.notSupported(); }
  public void setBinaryStream(String name, InputStream value, int length) throws SQLException { throw Errors.notSupported(); }
  public void setObject(String name, Object value, int sqlType, int scale) throws SQLException { throw Errors.notSupported(); }
  public void setObject(String name, Object value, int sqlType) throws SQLException { throw Errors.notSupported(); }
  public void setObject(String name, Object value) throws SQLException { throw Errors.notSupported(); }
  public void setCharacterStream(String name, Reader value, int length) throws SQLException { throw Errors.notSupported(); }
  public void setDate(String name, Date value, Calendar cal) throws SQLException { throw Errors.notSupported(); }
  public void setTime(String name, Time value, Calendar cal) throws SQLException { throw Errors.notSupported(); }
  public void setTimestamp(String name, Timestamp value, Calendar cal) throws SQLException { throw Errors.notSupported(); }
  public void setNull(String name, int sqlType, String typeName) throws SQLException { throw Errors.notSupported(); }
  /**
   * Getters by name look the name up as a column label of the cached row in BaseResultSet, not as
   * a parameter name.
   */
  public String getString(String name) throws SQLException { return row().getString(name); }
  public boolean getBoolean(String name) throws SQLException { return row().getBoolean(name); }
  public byte getByte(String name) throws SQLException { return row().getByte(name); }
  public short getShort(String name) throws SQLException { return row().getShort(name); }
  public int getInt(String name) throws SQLException { return row().getInt(name); }
  public long getLong(String name) throws SQLException { return row().getLong(name); }
  public float getFloat(String name) throws SQLException { return row().getFloat(name); }
  public double getDouble(String name) throws SQLException { return row().getDouble(name); }
  public byte[] getBytes(String name) throws SQLException { return row().getBytes(name); }
  public Date getDate(String name) throws SQLException { return row().getDate(name); }
  public Time getTime(String name) throws SQLException { return row().getTime(name); }
  public Timestamp getTimestamp(String name) throws SQLException { return row().getTimestamp(name); }
  public Object getObject(String name) throws SQLException { return row().getObject(name); }
  public BigDecimal getBigDecimal(String name) throws SQLException { return row().getBigDecimal(name); }
  public Object getObject(String name, Map<String, Class<?>> map) throws SQLException { return row().getObject(name, map); }
  public Ref getRef(String name) throws SQLException { return row().getRef(name); }
  public Blob getBlob(String name) throws SQLException { return row().getBlob(name); }
  public Clob getClob(String name) throws SQLException { return row().getClob(name); }
  public Array getArray(String name) throws SQLException { return row().getArray(name); }
  public Date getDate(String name, Calendar cal) throws SQLException { return row().getDate(name, cal); }
  public Time getTime(String name, Calendar cal) throws SQLException { return row().getTime(name, cal); }
  public Timestamp getTimestamp(String name, Calendar cal) throws SQLException { return row().getTimestamp(name, cal); }
  public URL getURL(String name) throws SQLException { return row().getURL(name); }
  /**
   * The RowId, NClob, SQLXML, NString and reader getters follow the same pattern: both overloads
   * delegate to the cached row.
   */
  public RowId getRowId(int index) throws SQLException { return row().getRowId(index); }
  public RowId getRowId(String name) throws SQLException { return row().getRowId(name); }
  public void setRowId(String name, RowId value) throws SQLException { throw Errors.notSupported(); }
  public void setNString(String name, String value) throws SQLException { throw Errors.notSupported(); }
  public void setNCharacterStream(String name, Reader value, long length) throws SQLException { throw Errors.notSupported(); }
  public void setNClob(String name, NClob value) throws SQLException { throw Errors.notSupported(); }
  public void setClob(String name, Reader value, long length) throws SQLException { throw Errors.notSupported(); }
  public void setBlob(String name, InputStream value, long length) throws SQLException { throw Errors.notSupported(); }
  public void setNClob(String name, Reader value, long length) throws SQLException { throw Errors.notSupported(); }
  public NClob getNClob(int index) throws SQLException { return row().getNClob(index); }
  public NClob getNClob(String name) throws SQLException { return row().getNClob(name); }
  public void setSQLXML(String name, SQLXML value) throws SQLException { throw Errors.notSupported(); }
  public SQLXML getSQLXML(int index) throws SQLException { return row().getSQLXML(index); }
  public SQLXML getSQLXML(String name) throws SQLException { return row().getSQLXML(name); }
  public String getNString(int index) throws SQLException { return row().getNString(index); }
  public String getNString(String name) throws SQLException { return row().getNString(name); }
  public Reader getNCharacterStream(int index) throws SQLException { return row().getNCharacterStream(index); }
  public Reader getNCharacterStream(String name) throws SQLException { return row().getNCharacterStream(name); }
  public Reader getCharacterStream(int index) throws SQLException { return row().getCharacterStream(index); }
  public Reader getCharacterStream(String name) throws SQLException { return row().getCharacterStream(name); }
  public void setBlob(String name, Blob value) throws SQLException { throw Errors.notSupported(); }
  public void setClob(String name, Clob value) throws SQLException { throw Errors.notSupported(); }
  public void setAsciiStream(String name, InputStream value, long length) throws SQLException { throw Errors.notSupported(); }
  public void setBinaryStream(String name, InputStream value, long length) throws SQLException { throw Errors.notSupported(); }
  public void setCharacterStream(String name, Reader value, long length) throws SQLException { throw Errors.notSupported(); }
  public void setAsciiStream(String name, InputStream value) throws SQLException { throw Errors.notSupported(); }
  public void setBinaryStream(String name, InputStream value) throws SQLException { throw Errors.notSupported(); }
  public void setCharacterStream(String name, Reader value) throws SQLException { throw Errors.notSupported(); }
  public void setNCharacterStream(String name, Reader value) throws SQLException { throw Errors.notSupported(); }
  public void setClob(String name, Reader value) throws SQLException { throw Errors.notSupported(); }
  public void setBlob(String name, InputStream value) throws SQLException { throw Errors.notSupported(); }
  public void setNClob(String name, Reader value) throws SQLException { throw Errors.notSupported(); }
  /**
   * BaseResultSet handles the conversion to the requested class. Like every getter, this may first
   * run row().
   */
  public <T> T getObject(int index, Class<T> type) throws SQLException { return row().getObject(index, type); }
  public <T> T getObject(String name, Class<T> type) throws SQLException { return row().getObject(name, type); }
}
