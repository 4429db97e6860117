package SolriRex;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The records of one server error, in the order the server sent its ERROR tokens.
 */
public class ErrorRecords {
  public final List<Record> records = new ArrayList<>();

  /** One ERROR token. */
  public static class Record {
    public final int number, state, severity, line;
    public final String message, server, procedure;

    Record(int number, int state, int severity, String message, String server, String procedure, int line) {
      this.number = number;
      this.state = state;
      this.severity = severity;
      this.message = message;
      this.server = server;
      this.procedure = procedure;
      this.line = line;
    }

    /** Where the error arose: the procedure, if any, and the line. */
    public String detail() { return (procedure.isEmpty() ? "" : "Procedure " + procedure + ", ") + "Line " + line; }

    public Map<String, String> properties() {
      Map<String, String> properties = new LinkedHashMap<>();
      properties.put("State", String.valueOf(state));
      properties.put("Class", String.valueOf(severity));
      properties.put("Line", String.valueOf(line));
      properties.put("Procedure", procedure);
      return properties;
    }
  }
}
