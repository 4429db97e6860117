/*
 * Exercises the driver's core JDBC path against the server that ServerTestBase starts once per
 * class: registration with DriverManager and ServiceLoader, sign-in, statements and every
 * supported column type with its metadata, several results from one batch, error reporting, and
 * manual commit and rollback. Each test opens its own connections. Tables outlive a single test
 * within the class, so each test uses its own table names.
 */
package cdata.jdbc.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.*;
import java.util.Properties;
import java.util.ServiceLoader;

import org.junit.jupiter.api.Test;

/** Register, connect, run SQL, transactions. */
class CoreTest extends ServerTestBase {
  @Test
  void registersWithDriverManager() throws Exception {
    // The register and deregister calls change driver-wide state, so the steps run in this order
    // and end with the driver registered again, which later tests need in order to connect.
    assertTrue(SQLDriver.isRegistered());
    assertInstanceOf(SQLDriver.class, DriverManager.getDriver("jdbc:sql:Server=x;"));
    // By the JDBC contract, connect returns null rather than throwing for a URL the driver does
    // not accept.
    assertFalse(new SQLDriver().acceptsURL("jdbc:other:x"));
    assertNull(new SQLDriver().connect("jdbc:other:x"));
    // Checks the service-loader entry by provider type, without creating a driver instance.
    assertTrue(ServiceLoader.load(Driver.class).stream().anyMatch(p -> p.type() == SQLDriver.class));
    SQLDriver.deregister();
    assertFalse(SQLDriver.isRegistered());
    assertThrows(SQLException.class, () -> DriverManager.getDriver("jdbc:sql:Server=x;"));
    SQLDriver.register();
    assertNotNull(DriverManager.getDriver("jdbc:sql:Server=x;"));
  }

  @Test
  void connectsAndCloses() throws Exception {
    Properties credentials = new Properties();
    credentials.setProperty("user", "sa");
    credentials.setProperty("password", "secret");
    // User and password come from the Properties rather than the URL, and Database=other selects a
    // second database that getCatalog then reports.
    Connection c = DriverManager.getConnection("jdbc:sql:Server=localhost;Port=" + server.port() + ";Database=other;", credentials);
    assertTrue(c.isValid(5));
    assertEquals("other", c.getCatalog());
    c.close();
    assertTrue(c.isClosed());
    assertFalse(c.isValid(5));

    // url() already carries Password=secret, so this URL names Password twice; the login failure
    // (18456) shows that the later key wins.
    SQLException wrong = assertThrows(SQLException.class, () -> DriverManager.getConnection(url("Password=wrong;")));
    assertEquals(18456, wrong.getErrorCode());
    assertEquals("Login failed for user 'sa'.", wrong.getMessage());
    // Nothing answers on port 1, so connecting must end in an SQLException.
    assertThrows(SQLException.class, () -> DriverManager.getConnection("jdbc:sql:Server=localhost;Port=1;"));
  }

  @Test
  void runsSqlAndReadsEveryType() throws Exception {
    try (Connection c = connect(); Statement s = c.createStatement()) {
      // DDL produces no result set, so execute returns false.
      assertFalse(s.execute("CREATE TABLE types (i INT, b BIGINT, n NVARCHAR(50), d DECIMAL(10,2), f FLOAT, t BIT, "
          + "dt DATE, ts DATETIME2, v VARBINARY(10))"));
      // The doubled quote stores it's, and X'0A0B' stores the bytes {10, 11} that are checked
      // further down.
      assertEquals(1, s.executeUpdate("INSERT INTO types VALUES (-7, 9000000000, N'it''s', -12.34, 2.5, 1, "
          + "'2024-02-29', '2024-02-29 13:14:15.123456', X'0A0B')"));
      assertEquals(1, s.executeUpdate("INSERT INTO types VALUES (NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL, NULL)"));

      // Descending order puts the -7 row first and the all-NULL row second.
      ResultSet r = s.executeQuery("SELECT * FROM types ORDER BY i DESC");
      assertTrue(r.next());
      // Column labels are matched without regard to case: "I" finds column i.
      assertEquals(-7, r.getInt("I"));
      assertEquals(9000000000L, r.getLong(2));
      assertEquals("it's", r.getString("n"));
      assertEquals(new BigDecimal("-12.34"), r.getBigDecimal(4));
      assertEquals(2.5, r.getDouble(5));
      assertTrue(r.getBoolean(6));
      assertEquals(Date.valueOf("2024-02-29"), r.getDate(7));
      assertEquals(Timestamp.valueOf("2024-02-29 13:14:15.123456"), r.getTimestamp(8));
      assertArrayEquals(new byte[] {10, 11}, r.getBytes(9));
      // wasNull reports only on the last getter called, here getBytes.
      assertFalse(r.wasNull());
      assertTrue(r.next());
      for (int i = 1; i <= 9; i++) {
        assertNull(r.getObject(i));
        assertTrue(r.wasNull());
      }
      // On SQL NULL, getInt returns 0, as JDBC requires.
      assertEquals(0, r.getInt(1));
      assertFalse(r.next());

      // Metadata is still available after next has returned false.
      ResultSetMetaData m = r.getMetaData();
      assertEquals(9, m.getColumnCount());
      assertEquals("i", m.getColumnName(1).toLowerCase());
      // NVARCHAR is reported as VARCHAR, BIT as BOOLEAN, DATETIME2 as TIMESTAMP and VARBINARY as
      // BINARY, while the type names keep the server's spelling.
      int[] types = {Types.INTEGER, Types.BIGINT, Types.VARCHAR, Types.DECIMAL, Types.FLOAT, Types.BOOLEAN, Types.DATE, Types.TIMESTAMP, Types.BINARY};
      String[] names = {"int", "bigint", "nvarchar", "decimal", "float", "bit", "date", "datetime2", "varbinary"};
      for (int i = 0; i < 9; i++) {
        assertEquals(types[i], m.getColumnType(i + 1));
        assertEquals(names[i], m.getColumnTypeName(i + 1));
      }
      // DECIMAL(10,2) gives precision 10 and scale 2.
      assertEquals(10, m.getPrecision(4));
      assertEquals(2, m.getScale(4));
      assertEquals(ResultSetMetaData.columnNullable, m.isNullable(1));
    }
  }

  @Test
  void returnsSeveralResultsOfOneBatch() throws Exception {
    try (Connection c = connect(); Statement s = c.createStatement()) {
      s.execute("CREATE TABLE batch (id INT)");
      // Two statements in one batch: execute returns false because the first result is the
      // INSERT's update count of 2.
      assertFalse(s.execute("INSERT INTO batch VALUES (1), (2); SELECT id FROM batch ORDER BY id"));
      assertEquals(2, s.getUpdateCount());
      // getMoreResults moves on to the SELECT's result set.
      assertTrue(s.getMoreResults());
      ResultSet r = s.getResultSet();
      assertTrue(r.next());
      assertEquals(1, r.getInt(1));
      // With the default CLOSE_CURRENT_RESULT, moving past the last result closes the open
      // ResultSet, and an update count of -1 means no more results.
      assertFalse(s.getMoreResults());
      assertEquals(-1, s.getUpdateCount());
      assertTrue(r.isClosed());

      s.addBatch("INSERT INTO batch VALUES (3)");
      s.addBatch("DELETE FROM batch WHERE id < 3");
      // The INSERT adds one row; the DELETE then removes ids 1 and 2, giving 2.
      assertArrayEquals(new int[] {1, 2}, s.executeBatch());
    }
  }

  @Test
  void reportsStatementErrors() throws Exception {
    try (Connection c = connect(); Statement s = c.createStatement()) {
      SQLException missing = assertThrows(SQLException.class, () -> s.executeQuery("SELECT * FROM missing_table"));
      // Dividing by 10 compares only the leading digits, so for example both 42102 and 42104 pass.
      assertEquals(4210, missing.getErrorCode() / 10);
      assertTrue(missing.getMessage().contains("missing_table"));
      // executeQuery must throw when the statement returns no result set.
      assertThrows(SQLException.class, () -> s.executeQuery("CREATE TABLE nothing_back (id INT)"));
      s.addBatch("CREATE TABLE batch_fail (id INT)");
      s.addBatch("INSERT INTO missing_table VALUES (1)");
      BatchUpdateException failed = assertThrows(BatchUpdateException.class, s::executeBatch);
      // The batch stops at the failing INSERT, so only the CREATE's count, 0, is reported.
      assertArrayEquals(new int[] {0}, failed.getUpdateCounts());
      // The exception's own code is found among its attached error records.
      assertTrue(SQLDriver.containsErrorCode(failed, failed.getErrorCode()));
      ResultSet r = s.executeQuery("SELECT 1 AS one");
      // Before next, there is no current row.
      assertThrows(SQLException.class, () -> r.getInt(1));
      r.next();
      assertThrows(SQLException.class, () -> r.getInt("two"));
      // The result set is forward-only, and an integer column cannot be read as a date.
      assertThrows(SQLException.class, r::previous);
      assertThrows(SQLException.class, () -> r.getDate(1));
      // Committing while auto-commit is on must fail.
      assertThrows(SQLException.class, c::commit);
    }
  }

  @Test
  void rollsBackAndCommits() throws Exception {
    // The second connection reads only committed data, which is how the test tells a rollback from
    // a commit.
    try (Connection c = connect(); Connection other = connect(); Statement s = c.createStatement()) {
      s.execute("CREATE TABLE tx (id INT)");
      c.setAutoCommit(false);
      s.executeUpdate("INSERT INTO tx VALUES (1)");
      // The rollback discards id 1 and the commit keeps id 2. Id 3, inserted while auto-commit is
      // off, is committed when auto-commit is switched back on, as JDBC specifies, so the other
      // connection sees 2 and 3.
      c.rollback();
      s.executeUpdate("INSERT INTO tx VALUES (2)");
      c.commit();
      s.executeUpdate("INSERT INTO tx VALUES (3)");
      c.setAutoCommit(true);
      ResultSet r = other.createStatement().executeQuery("SELECT id FROM tx ORDER BY id");
      assertTrue(r.next());
      assertEquals(2, r.getInt(1));
      assertTrue(r.next());
      assertEquals(3, r.getInt(1));
      assertFalse(r.next());
    }
  }
}
