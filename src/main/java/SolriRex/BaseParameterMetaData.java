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

  private Parameter parm(int index) throws SQLException {
    if (index < 1 || index > getParameterCount())
      throw Errors.create("The parameter index " + index + " is out of range.");
    return index < first ? null : parms.get(index - first);
  }

  public int getParameterCount() throws SQLException { return parser.count() + first - 1; }
  public int getParameterType(int index) throws SQLException { return parm(index) == null ? Types.OTHER : parm(index).type; }
  public String getParameterTypeName(int index) throws SQLException { return JDBCType.valueOf(getParameterType(index)).getName(); }
  public String getParameterClassName(int index) throws SQLException { return (parm(index) == null || parm(index).value == null ? Object.class : parm(index).value.getClass()).getName(); }
  public int isNullable(int index) throws SQLException { parm(index); return parameterNullableUnknown; }
  public boolean isSigned(int index) throws SQLException { return parm(index) != null && parm(index).value instanceof Number; }
  public int getPrecision(int index) throws SQLException { parm(index); return 0; }
  public int getScale(int index) throws SQLException { parm(index); return 0; }
  public int getParameterMode(int index) throws SQLException { parm(index); return parameterModeIn; }
  public <T> T unwrap(Class<T> iface) throws SQLException { return Errors.unwrap(this, iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this); }
}
