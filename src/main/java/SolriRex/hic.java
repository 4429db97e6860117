package SolriRex;

import java.sql.SQLException;

/**
 * The ParameterMetaData of a procedure call: its return value, if any, then its arguments.
 */
public abstract class hic extends pic {
  protected hic(hkd call) throws SQLException { super(call.parameters, new akd(call.text)); first = call.returns ? 2 : 1; }
}
