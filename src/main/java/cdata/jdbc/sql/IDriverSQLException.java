/*
 * Declares lookups over an exception's error records by source, code or property name, plus
 * formatting, visiting and unwrapping to ErrorRecords.
 */
package cdata.jdbc.sql;

import SolriRex.ErrorRecords;

public interface IDriverSQLException {
  boolean containsErrorSource(String source);

  int getErrorCodeFromSource(String source);

  boolean containsErrorCode(int code);

  String findErrorProperty(String propName);

  String formatErrorRecords();

  void visit(Object visitor) throws Exception;
  
  ErrorRecords unwrap();
}
