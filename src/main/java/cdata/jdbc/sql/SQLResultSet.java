/*
 * Gives query results a driver-specific result set type; all behaviour comes from BaseResultSet.
 */
package cdata.jdbc.sql;

import SolriRex.BaseResultSet;
import SolriRex.ConnectionImpl;
import SolriRex.Result;

import java.sql.ResultSet;
import java.sql.SQLException;

public class SQLResultSet extends BaseResultSet implements ResultSet {
  SQLResultSet(final Result result, ConnectionImpl connection) throws SQLException {
    super(result, connection);
  }
}
