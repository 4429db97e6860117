/*
 * Carries a server error's records as an SQLException whose message and error code come from the
 * first record. It answers queries across all the records: by source, by code or by property, as a
 * text table, or one record at a time to a visitor.
 */
package SolriRex;

import cdata.jdbc.sql.IDriverExceptionVisitor;
import cdata.jdbc.sql.IDriverSQLException;

import java.sql.SQLException;

/**
 * The records of a server error, chained as the next exception of the SQLException the driver throws
 * for it.
 */
public class ServerException extends SQLException implements IDriverSQLException {
  private final ErrorRecords error;

  ServerException(ErrorRecords error) {
    // The record list must not be empty, because the first record supplies the message and vendor
    // code; SQLState is null.
    super(error.records.get(0).message, null, error.records.get(0).number);
    this.error = error;
  }

  public boolean containsErrorSource(String source) { return getErrorCodeFromSource(source) != -1; }

  public int getErrorCodeFromSource(String source) {
    return error.records.stream().filter(r -> r.server.equalsIgnoreCase(source)).mapToInt(r -> r.number).findFirst().orElse(-1);
  }

  public boolean containsErrorCode(int code) { return error.records.stream().anyMatch(r -> r.number == code); }

  public String findErrorProperty(String propName) {
    return error.records.stream().map(r -> r.properties().get(propName)).filter(p -> p != null).findFirst().orElse(null);
  }

  public String formatErrorRecords() {
    StringBuilder table = new StringBuilder(String.format("%-20s %-8s %-30s %s%n", "Source", "Code", "Detail", "Message"));
    for (ErrorRecords.Record r : error.records)
      table.append(String.format("%-20s %-8d %-30s %s%n", r.server, r.number, r.detail(), r.message.replaceAll("\\s*\\R\\s*", " ")));
    return table.toString();
  }

  public void visit(Object visitor) throws Exception {
    IDriverExceptionVisitor records = (IDriverExceptionVisitor) visitor;
    records.exceptionInfo(getMessage());
    for (ErrorRecords.Record r : error.records)
      records.nextRecordFromTop(r.server, r.number, r.detail(), r.message, r.properties());
  }

  public ErrorRecords unwrap() { return error; }
}
