/*
 * Declares two callbacks: one gets an error message, the other an error record's source, code,
 * detail, message and properties.
 */
package cdata.jdbc.sql;

import java.util.Map;

public interface IDriverExceptionVisitor {
  void exceptionInfo(String errorMessage) throws Exception;

  void nextRecordFromTop(String source, int code, String detail, String message, Map<String, String> properties) throws Exception;
}
