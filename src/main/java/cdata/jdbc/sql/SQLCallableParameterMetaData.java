package cdata.jdbc.sql;

import SolriRex.hic;
import SolriRex.hkd;

import java.sql.ParameterMetaData;
import java.sql.SQLException;

/**
 * JDBC parameter metadata; all behavior comes from hic.
 */
public class SQLCallableParameterMetaData extends hic implements ParameterMetaData {
  public SQLCallableParameterMetaData(hkd metadata) throws SQLException
  {
    super(metadata);
  }
}
