package SolriRex;

import java.sql.SQLException;

/**
 * The ParameterMetaData of a procedure call: its return value, if any, then its arguments.
 */
public abstract class BaseCallParameterMetaData extends BaseParameterMetaData {
  protected BaseCallParameterMetaData(ProcedureCall call) throws SQLException { super(call.parameters, new ParameterMarkers(call.text)); first = call.returns ? 2 : 1; }
}
