package SolriRex;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;
import java.util.Map;

/**
 * The ParameterMetaData handed out: it passes each call on to the driver's parameter metadata.
 */
public class ParameterMetaDataWrapper implements ParameterMetaData {
  protected final ParameterMetaData m;

  public ParameterMetaDataWrapper(ParameterMetaData m) { this.m = m; }

  public int getParameterCount() throws SQLException { return m.getParameterCount(); }
  public int isNullable(int a) throws SQLException { return m.isNullable(a); }
  public boolean isSigned(int a) throws SQLException { return m.isSigned(a); }
  public int getPrecision(int a) throws SQLException { return m.getPrecision(a); }
  public int getScale(int a) throws SQLException { return m.getScale(a); }
  public int getParameterType(int a) throws SQLException { return m.getParameterType(a); }
  public String getParameterTypeName(int a) throws SQLException { return m.getParameterTypeName(a); }
  public String getParameterClassName(int a) throws SQLException { return m.getParameterClassName(a); }
  public int getParameterMode(int a) throws SQLException { return m.getParameterMode(a); }
  public <T> T unwrap(Class<T> a) throws SQLException { return a.isInstance(this) ? a.cast(this) : m.unwrap(a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this) || m.isWrapperFor(a); }
}
