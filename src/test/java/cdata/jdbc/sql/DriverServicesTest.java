/*
 * Covers services that apply to the whole driver: query timeouts enforced on threads from a
 * factory set through SQLDriver, the runtime key accessors, the information and
 * connection-property tables, and logging to a file or to a System.LoggerFinder. Several tests
 * change static driver state, and some reset it before they end, such as setRTK(null) and
 * setLoggerFactory(null).
 */
package cdata.jdbc.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.*;
import java.util.*;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Query timeout and thread factory, runtime key, driver information, logging. */
class DriverServicesTest extends ServerTestBase {
  @Test
  void cancelsAStatementAtItsTimeoutOnTheFactorysThread() throws Exception {
    // Vector, because the factory is called from driver threads while the test thread reads the
    // list.
    List<Thread> made = new Vector<>();
    SQLDriver.setThreadFactory(r -> {
      Thread t = new Thread(r);
      t.setDaemon(true);
      made.add(t);
      return t;
    });
    try (Connection c = connect(); Statement s = c.createStatement()) {
      // Defines SLEEP_MS as an H2 alias for Thread.sleep, which the server calls when it meets
      // EXEC.
      s.execute("CREATE ALIAS IF NOT EXISTS SLEEP_MS FOR \"java.lang.Thread.sleep(long)\"");
      s.setQueryTimeout(1);
      long start = System.nanoTime();
      // A one-second timeout must cut a five-second sleep short, well within three seconds, and
      // surface as SQLTimeoutException.
      assertThrows(SQLTimeoutException.class, () -> s.execute("EXEC SLEEP_MS 5000"));
      assertTrue(System.nanoTime() - start < 3_000_000_000L);
      // Exactly one thread has come from the factory, and that thread runs the timer.
      assertEquals(1, made.size());
      s.setQueryTimeout(60);
      ResultSet r = s.executeQuery("SELECT 2");
      assertTrue(r.next());
      assertEquals(2, r.getInt(1));
      made.get(made.size() - 1).join(5000);
      // Once the finished statement's timer task is gone, the timer thread is expected to end; the
      // join waits up to five seconds.
      assertFalse(made.get(made.size() - 1).isAlive(), "the timer's thread ends once its finished statement's task is gone");
    }
    // The Timeout URL key becomes the default query timeout of new statements.
    try (Connection c = DriverManager.getConnection(url("Timeout=1;"))) {
      assertEquals(1, c.createStatement().getQueryTimeout());
    }
  }

  @Test
  void keepsTheRuntimeKeyAndPassesNone() throws Exception {
    // The key is empty by default. checkRTK returns false even for the key just set, and the final
    // setRTK(null) leaves the static state as it was found.
    assertEquals("", SQLDriver.getRTK());
    SQLDriver.setRTK("KEY-123");
    assertEquals("KEY-123", SQLDriver.getRTK());
    assertFalse(SQLDriver.checkRTK("KEY-123"));
    assertFalse(SQLDriver.checkRTK(""));
    SQLDriver.setRTK(null);
  }

  @Test
  void describesTheDriverAndItsSettings() throws Exception {
    Hashtable<?, ?> info = SQLDriver.getInformation(null);
    assertEquals("26.0.9770.0", info.get("Version"));
    assertEquals("SQL Server", info.get("Datasource"));
    assertTrue(info.containsKey("License"));
    // The argument selects a variant of the table: "sync" adds PreferredCacheOptions and
    // "cloudhub" leaves out License.
    assertTrue(SQLDriver.getInformation("sync").containsKey("PreferredCacheOptions"));
    assertFalse(SQLDriver.getInformation("cloudhub").containsKey("License"));

    // The second argument includes hidden properties, so the full list is longer. Each entry is an
    // array of 18 strings, with the name at index 0.
    List<String[]> visible = SQLDriver.getPropertyInfo(null, false), all = SQLDriver.getPropertyInfo(null, true);
    assertTrue(all.size() > visible.size());
    assertTrue(all.stream().anyMatch(p -> p[0].equals("OAuthAccessToken") && p[5].equals("false")));
    assertEquals(18, visible.get(0).length);
    // DriverManager's getPropertyInfo returns one entry per visible property. Port is given twice
    // in this URL, and the later value, 2, is the one reported.
    DriverPropertyInfo[] driverInfo = DriverManager.getDriver(url("")).getPropertyInfo(url("Port=2;"), new Properties());
    assertEquals(visible.size(), driverInfo.length);
    assertEquals("2", Arrays.stream(driverInfo).filter(p -> p.name.equals("Port")).findFirst().get().value);
  }

  @Test
  void logsToTheFileUpToTheVerbosity(@TempDir Path dir) throws Exception {
    // Verbosity 1 logs the connection only; verbosity 2 also logs each executed statement.
    for (int verbosity = 1; verbosity <= 2; verbosity++) {
      Path file = dir.resolve("log" + verbosity);
      try (Connection c = DriverManager.getConnection(url("Logfile=" + file + ";Verbosity=" + verbosity + ";"))) {
        c.createStatement().execute("SELECT 1");
      }
      String log = Files.readString(file);
      assertTrue(log.contains("Connected to localhost"));
      assertEquals(verbosity == 2, log.contains("Executing: SELECT 1"));
    }
  }

  @Test
  void logsToTheLoggerOfTheFactorySet() throws Exception {
    // null is rejected with IllegalArgumentException and a non-finder object with SQLException, so
    // the setter takes any Object.
    assertThrows(IllegalArgumentException.class, () -> SQLDriver.setCustomizedLoggerFactory(null));
    assertThrows(SQLException.class, () -> SQLDriver.setCustomizedLoggerFactory("no finder"));
    List<String> lines = new ArrayList<>();
    System.Logger logger = new System.Logger() {
      public String getName() { return "test"; }
      public boolean isLoggable(Level level) { return true; }
      // Both overloads record only the message or format text, which is what the assertions below
      // search.
      public void log(Level level, ResourceBundle bundle, String msg, Throwable thrown) { lines.add(msg); }
      public void log(Level level, ResourceBundle bundle, String format, Object... params) { lines.add(format); }
    };
    SQLDriver.setCustomizedLoggerFactory(new System.LoggerFinder() {
      public System.Logger getLogger(String name, Module module) { return logger; }
    });
    try (Connection c = DriverManager.getConnection(url("Verbosity=2;"))) {
      assertThrows(SQLException.class, () -> c.createStatement().execute("SELECT * FROM nowhere"));
    } finally {
      // Clearing the factory in finally keeps later tests from logging into this list.
      SolriRex.ConnectionSettings.setLoggerFactory(null);
    }
    assertTrue(lines.get(0).contains("Connected"));
    // Errors are logged with an "[error]" tag and the failing statement's text.
    assertTrue(lines.stream().anyMatch(l -> l.contains("[error]") && l.contains("nowhere")));
  }
}
