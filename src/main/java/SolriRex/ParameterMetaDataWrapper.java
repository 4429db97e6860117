/*
 * Passes every ParameterMetaData query unchanged to the driver's object, so results, 1-based
 * indexes and exceptions are the driver's own; only unwrap and isWrapperFor add a step of their
 * own.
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
 * The ParameterMetaData handed out: it passes each call on to the driver's parameter metadata.
 */
public class ParameterMetaDataWrapper implements ParameterMetaData {
  /**
   * This field is protected so that subclasses can reach the driver's metadata directly.
   */
  protected final ParameterMetaData metaData;

  public ParameterMetaDataWrapper(ParameterMetaData metaData) { this.metaData = metaData; }

  public int getParameterCount() throws SQLException { return metaData.getParameterCount(); }
  public int isNullable(int index) throws SQLException { return metaData.isNullable(index); }
  public boolean isSigned(int index) throws SQLException { return metaData.isSigned(index); }
  public int getPrecision(int index) throws SQLException { return metaData.getPrecision(index); }
  public int getScale(int index) throws SQLException { return metaData.getScale(index); }
  public int getParameterType(int index) throws SQLException { return metaData.getParameterType(index); }
  public String getParameterTypeName(int index) throws SQLException { return metaData.getParameterTypeName(index); }
  public String getParameterClassName(int index) throws SQLException { return metaData.getParameterClassName(index); }
  public int getParameterMode(int index) throws SQLException { return metaData.getParameterMode(index); }
  /**
   * The wrapper itself is checked first, so unwrap(ParameterMetaData.class) returns this wrapper.
   * Only a type the wrapper does not implement is passed down to the driver's object.
   */
  public <T> T unwrap(Class<T> iface) throws SQLException { return iface.isInstance(this) ? iface.cast(this) : metaData.unwrap(iface); }
  /**
   * Follows the same order as unwrap: true for the wrapper's own types before the driver's object
   * is asked.
   */
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this) || metaData.isWrapperFor(iface); }
}
