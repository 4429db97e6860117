/*
 * Adapts a ProcedureCall to java.sql.ParameterMetaData; the constructor only hands the call to the
 * base class, which may throw SQLException.
 */
package cdata.jdbc.sql;

import SolriRex.BaseCallParameterMetaData;
import SolriRex.ProcedureCall;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

/**
 * JDBC parameter metadata; all behavior comes from BaseCallParameterMetaData.
 */
public class SQLCallableParameterMetaData extends BaseCallParameterMetaData implements ParameterMetaData {
  public SQLCallableParameterMetaData(ProcedureCall metadata) throws SQLException
  {
    super(metadata);
  }
}
