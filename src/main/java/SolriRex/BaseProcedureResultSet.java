package SolriRex;

import java.sql.SQLException;

/**
 * The result set of a procedure call: the rows the procedure returned.
 */
public abstract class BaseProcedureResultSet extends BaseResultSet {
  protected BaseProcedureResultSet(Result result, ConnectionImpl connection) throws SQLException { super(result, connection); }
}
