package SolriRex;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;
import java.util.Map;

public abstract class hic implements ParameterMetaData {
  private static final String LATER = "Prepared statements and stored procedures (J5, J6)";

  protected hic(hkd call) throws SQLException { }

  public int getParameterCount() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int isNullable(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean isSigned(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getPrecision(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getScale(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getParameterType(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getParameterTypeName(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getParameterClassName(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getParameterMode(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public <T> T unwrap(Class<T> a) throws SQLException { return wic.unwrap(this, a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this); }
}
