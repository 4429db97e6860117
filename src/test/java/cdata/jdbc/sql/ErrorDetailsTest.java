/*
 * Checks the SQLDriver helpers that read the server error records attached to an SQLException:
 * source, code, named properties, a formatted table and a visitor. The second test pins the
 * defaults these helpers return for an exception that carries no records.
 */
package cdata.jdbc.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Error details on server errors. */
class ErrorDetailsTest extends ServerTestBase {
  @Test
  void readsTheDetailsOfServerErrors() throws Exception {
    try (Connection c = connect(); Statement s = c.createStatement()) {
      SQLException missing = assertThrows(SQLException.class, () -> s.execute("SELECT * FROM no_such_table"));
      // The source is the server name sent at login, which here is localhost from the URL.
      assertTrue(SQLDriver.containsErrorSource(missing, "localhost"));
      assertFalse(SQLDriver.containsErrorSource(missing, "elsewhere"));
      int code = missing.getErrorCode();
      assertEquals(4210, code / 10);
      assertEquals(code, SQLDriver.getErrorCodeFromSource(missing, "localhost"));
      assertTrue(SQLDriver.containsErrorCode(missing, code));
      assertFalse(SQLDriver.containsErrorCode(missing, 23505));
      // The server sends class 16 and state 1 with statement errors, and the helper returns them
      // as strings.
      assertEquals("16", SQLDriver.findErrorProperty(missing, "Class"));
      assertEquals("1", SQLDriver.findErrorProperty(missing, "State"));
      String[] table = SQLDriver.formatErrorRecords(missing).split("\n");
      // The formatted table is a header line plus one line per record, so one record gives two
      // lines.
      assertEquals(2, table.length);
      assertTrue(table[0].startsWith("Source") && table[1].contains("" + code) && table[1].contains("no_such_table"));

      s.execute("CREATE TABLE keyed (id INT PRIMARY KEY)");
      s.execute("INSERT INTO keyed VALUES (1)");
      SQLException duplicate = assertThrows(SQLException.class, () -> s.execute("INSERT INTO keyed VALUES (1)"));
      List<String> seen = new ArrayList<>();
      SQLDriver.visitError(duplicate, new IDriverExceptionVisitor() {
        public void exceptionInfo(String errorMessage) { seen.add("info " + errorMessage); }
        public void nextRecordFromTop(String source, int code, String detail, String message, Map<String, String> properties) {
          seen.add("record " + source + " " + code + " " + detail + " " + properties.get("State"));
        }
      });
      assertEquals(List.of("info " + duplicate.getMessage(), "record localhost 23505 Line 1 1"), seen);
    }
  }

  @Test
  void givesTheWrittenDefaultsWithoutDetails() {
    SQLException plain = new SQLException("plain");
    assertFalse(SQLDriver.containsErrorSource(plain, "localhost"));
    assertEquals(-1, SQLDriver.getErrorCodeFromSource(plain, "localhost"));
    assertFalse(SQLDriver.containsErrorCode(plain, 1));
    assertNull(SQLDriver.findErrorProperty(plain, "State"));
    assertNull(SQLDriver.formatErrorRecords(plain));
    // A null visitor is accepted when there are no records to visit.
    SQLDriver.visitError(plain, null);
  }
}
