package SolriRex;

import java.sql.SQLException;

/**
 * Builds the driver's SQLExceptions.
 */
public class ErrorBuilder {
  SQLException build(Exception e) {
    return e instanceof SQLException ? (SQLException) e : new SQLException(e.getMessage() == null ? e.toString() : e.getMessage(), e);
  }

  /** The exception for a server error: the first record's message and number, and the records as its next exception. */
  SQLException build(ErrorRecords error) {
    ErrorRecords.Record first = error.records.get(0);
    SQLException e = new SQLException(first.message, null, first.number);
    e.setNextException(new ServerException(error));
    return e;
  }
}
