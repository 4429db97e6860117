package cdata.jdbc.sql;

import SolriRex.BaseCallableStatement;
import SolriRex.ConnectionImpl;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * JDBC callable statement; the SQL text, connection and result-set type, concurrency and
 * holdability all go unchanged to BaseCallableStatement.
 */
public class SQLCallableStatement extends BaseCallableStatement implements CallableStatement {
  public SQLCallableStatement(String sql, ConnectionImpl connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
  {
    super(sql, connection, resultSetType, resultSetConcurrency, resultSetHoldability);
  }
}
