/*
 * Creates statements through BaseStatement with a fixed extra argument of 2, and always reports a
 * forward-only result set type whatever type the caller requested.
 */
package cdata.jdbc.sql;

import SolriRex.BaseStatement;
import SolriRex.ConnectionImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class SQLStatement extends BaseStatement implements Statement {
  public SQLStatement(ConnectionImpl connection, final int resultSetType, final int resultSetConcurrency, final int resultSetHoldability) throws SQLException {
    super(connection, 2, resultSetType, resultSetConcurrency, resultSetHoldability);
  }

    @Override
    public int getResultSetType() throws SQLException {
        return ResultSet.TYPE_FORWARD_ONLY;
    }
}
