/*
 * Gives stored procedure results a driver-specific result set type, passing the result and
 * connection unchanged to BaseProcedureResultSet.
 */
package cdata.jdbc.sql;

import SolriRex.BaseProcedureResultSet;
import SolriRex.ConnectionImpl;
import SolriRex.Result;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLSPResultSet extends BaseProcedureResultSet implements ResultSet {
  SQLSPResultSet(final Result result, ConnectionImpl connection) throws SQLException {
    super(result, connection);
  }
}
