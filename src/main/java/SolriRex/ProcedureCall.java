package SolriRex;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A procedure call: the procedure's name, its parameters, and the {call ...} or {? = call ...}
 * escape as EXEC text.
 */
public class ProcedureCall {
  private static final Pattern CALL = Pattern.compile("\\s*\\{\\s*(\\?\\s*=\\s*)?call\\s+([^\\s(}]+)\\s*(?:\\((.*)\\))?\\s*}\\s*",
      Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

  public final String name;
  final String text;
  final boolean returns;
  List<Parameter> parameters;

  ProcedureCall(String sql) {
    Matcher call = CALL.matcher(sql);
    boolean escape = call.matches();
    name = escape ? call.group(2) : null;
    returns = escape && call.group(1) != null;
    text = !escape ? sql : "EXEC " + name + (call.group(3) == null || call.group(3).isBlank() ? "" : " " + call.group(3));
  }
}
