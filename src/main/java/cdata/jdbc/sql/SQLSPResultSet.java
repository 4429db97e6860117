package cdata.jdbc.sql;

import SolriRex.kic;
import SolriRex.tic;
import SolriRex.tob;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Result set for stored-procedure results, constructed only within this package.
 */
public class SQLSPResultSet extends tic implements ResultSet {
  SQLSPResultSet(final tob result, kic connection) throws SQLException {
    super(result, connection);
  }
}
