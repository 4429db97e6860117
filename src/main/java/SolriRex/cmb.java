package SolriRex;

import java.sql.SQLException;

/**
 * Builds the driver's SQLExceptions.
 */
public class cmb {
  SQLException a(Exception e) {
    return e instanceof SQLException ? (SQLException) e : new SQLException(e.getMessage() == null ? e.toString() : e.getMessage(), e);
  }

  /** The exception for a server error: the first record's message and number. */
  SQLException a(hnb error) {
    hnb.Record first = error.records.get(0);
    return new SQLException(first.message, null, first.number);
  }
}
