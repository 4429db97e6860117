package cdata.jdbc.sql;

import SolriRex.kic;
import SolriRex.ric;
import SolriRex.tob;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * The constructor is package-private, so instances come from this package's class factory.
 */
public class SQLResultSet extends ric implements ResultSet {
  SQLResultSet(final tob result, kic connection) throws SQLException {
    super(result, connection);
  }
}
