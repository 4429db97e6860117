package cdata.jdbc.sql;

import SolriRex.kic;
import SolriRex.sic;
import SolriRex.vmb;
import SolriRex.wtb;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class SQLResultSetMetaData extends sic implements ResultSetMetaData {
  /**
   * The constructor is package-private, so instances are created only within this package.
   */
  SQLResultSetMetaData(kic connection, vmb[] columns, wtb column) throws SQLException {
    super(connection, columns, column);
  }
}
