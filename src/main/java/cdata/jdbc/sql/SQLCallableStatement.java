package cdata.jdbc.sql;

import SolriRex.iic;
import SolriRex.kic;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * JDBC callable statement; the SQL text, connection and result-set type, concurrency and
 * holdability all go unchanged to iic.
 */
public class SQLCallableStatement extends iic implements CallableStatement {
  public SQLCallableStatement(String sql, kic connection, int resultSetType, int resultSetConcurrency, int resultSetHoldability) throws SQLException
  {
    super(sql, connection, resultSetType, resultSetConcurrency, resultSetHoldability);
  }
}
