/*
 * Gives result set metadata a driver-specific type; the connection, column array and TdsType value
 * pass unchanged to BaseResultSetMetaData, which supplies all behaviour.
 */
package cdata.jdbc.sql;

import SolriRex.BaseResultSetMetaData;
import SolriRex.Column;
import SolriRex.ConnectionImpl;
import SolriRex.TdsType;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

public class SQLResultSetMetaData extends BaseResultSetMetaData implements ResultSetMetaData {
  SQLResultSetMetaData(ConnectionImpl connection, Column[] columns, TdsType column) throws SQLException {
    super(connection, columns, column);
  }
}
