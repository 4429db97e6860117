package cdata.jdbc.sql;

import SolriRex.akd;
import SolriRex.bqb;
import SolriRex.pic;

import java.sql.ParameterMetaData;
import java.sql.SQLException;
import java.util.List;

/**
 * This class adds nothing to pic and gives prepared-statement parameter metadata a driver-specific
 * type.
 */
public class SQLPreparedParameterMetaData extends pic implements ParameterMetaData {
  public SQLPreparedParameterMetaData(List<bqb> parms, akd parser) throws SQLException {
    super(parms, parser);
  }
}
