package SolriRex;

import java.sql.SQLException;

/**
 * The result set of a procedure call: the rows the procedure returned.
 */
public abstract class tic extends ric {
  protected tic(tob result, kic connection) throws SQLException { super(result, connection); }
}
