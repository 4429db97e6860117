package SolriRex;

import java.sql.JDBCType;
import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

/**
 * The java.sql.ParameterMetaData of the driver: the count of markers, and each parameter's type as
 * it was set.
 */
public abstract class BaseParameterMetaData implements ParameterMetaData {
  private final List<Parameter> parms;
  private final ParameterMarkers parser;
  /** The index of the first marker; a procedure's return value comes before it. */
  int first = 1;

  protected BaseParameterMetaData(List<Parameter> parms, ParameterMarkers parser) throws SQLException {
    this.parms = parms;
    this.parser = parser;
  }

  private Parameter parm(int a) throws SQLException {
    if (a < 1 || a > getParameterCount())
      throw Errors.create("The parameter index " + a + " is out of range.");
    return a < first ? null : parms.get(a - first);
  }

  public int getParameterCount() throws SQLException { return parser.count() + first - 1; }
  public int getParameterType(int a) throws SQLException { return parm(a) == null ? Types.OTHER : parm(a).type; }
  public String getParameterTypeName(int a) throws SQLException { return JDBCType.valueOf(getParameterType(a)).getName(); }
  public String getParameterClassName(int a) throws SQLException { return (parm(a) == null || parm(a).value == null ? Object.class : parm(a).value.getClass()).getName(); }
  public int isNullable(int a) throws SQLException { parm(a); return parameterNullableUnknown; }
  public boolean isSigned(int a) throws SQLException { return parm(a) != null && parm(a).value instanceof Number; }
  public int getPrecision(int a) throws SQLException { parm(a); return 0; }
  public int getScale(int a) throws SQLException { parm(a); return 0; }
  public int getParameterMode(int a) throws SQLException { parm(a); return parameterModeIn; }
  public <T> T unwrap(Class<T> a) throws SQLException { return Errors.unwrap(this, a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this); }
}
