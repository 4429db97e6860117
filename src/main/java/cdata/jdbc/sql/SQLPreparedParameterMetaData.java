package cdata.jdbc.sql;

import SolriRex.BaseParameterMetaData;
import SolriRex.Parameter;
import SolriRex.ParameterMarkers;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * This class adds nothing to BaseParameterMetaData and gives prepared-statement parameter metadata a driver-specific
 * type.
 */
public class SQLPreparedParameterMetaData extends BaseParameterMetaData implements ParameterMetaData {
  public SQLPreparedParameterMetaData(List<Parameter> parms, ParameterMarkers parser) throws SQLException {
    super(parms, parser);
  }
}
