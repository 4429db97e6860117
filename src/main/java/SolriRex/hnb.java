package SolriRex;

import java.util.ArrayList;
import java.util.List;

/**
 * The records of one server error, in the order the server sent its ERROR tokens.
 */
public class hnb {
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
  }
}
