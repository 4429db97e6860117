/*
 * Checks parameter binding on PreparedStatement and calls through CallableStatement against the
 * test server. Bound values include quotes, question marks and a string shaped like injected SQL,
 * so the round trips show values travel as data. The procedure tests call an H2 alias for Math.max
 * through the JDBC call escape.
 */
package cdata.jdbc.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.*;

import org.junit.jupiter.api.Test;

/** Prepared statements and stored procedures. */
class PreparedAndCallableTest extends ServerTestBase {
  @Test
  void preparesAndRunsWithNewValues() throws Exception {
    try (Connection c = connect()) {
      c.createStatement().execute("CREATE TABLE prep (i INT, n NVARCHAR(40), d DECIMAL(8,3), dt DATE, ts DATETIME2, b VARBINARY(4))");
      PreparedStatement insert = c.prepareStatement("INSERT INTO prep VALUES (?, ?, ?, ?, ?, ?)");
      // The third row leaves everything except the id NULL.
      Object[][] rows = {{1, "it's a '?'", new BigDecimal("-1.250"), Date.valueOf("2024-01-31"), Timestamp.valueOf("2024-01-31 23:59:58.5"), new byte[] {1, 2}},
          {2, "x'); DROP TABLE prep; --", new BigDecimal("0.001"), Date.valueOf("1999-12-31"), Timestamp.valueOf("2000-01-01 00:00:00"), new byte[0]},
          {3, null, null, null, null, null}};
      for (Object[] row : rows) {
        insert.setInt(1, (Integer) row[0]);
        if (row[1] == null)
          for (int i = 2; i <= 6; i++)
            insert.setNull(i, Types.VARCHAR);
        else {
          insert.setString(2, (String) row[1]);
          insert.setBigDecimal(3, (BigDecimal) row[2]);
          insert.setDate(4, (Date) row[3]);
          insert.setTimestamp(5, (Timestamp) row[4]);
          // The empty byte array in the second row reads back as an empty array, not NULL.
          insert.setBytes(6, (byte[]) row[5]);
        }
        assertEquals(1, insert.executeUpdate());
      }
      // The statement has six placeholders, so index 7 is out of range.
      assertThrows(SQLException.class, () -> insert.setString(7, "x"));
      insert.clearParameters();
      // After clearParameters, executing with unset parameters must fail.
      assertThrows(SQLException.class, insert::executeUpdate);

      ParameterMetaData m = insert.getParameterMetaData();
      assertEquals(6, m.getParameterCount());
      PreparedStatement select = c.prepareStatement("SELECT i, n, d, dt, ts, b FROM prep WHERE n = ? OR i = ? ORDER BY i");
      select.setString(1, "x'); DROP TABLE prep; --");
      // setObject with an Integer binds the id, while the first parameter is reported as VARCHAR.
      select.setObject(2, 3);
      ParameterMetaData types = select.getParameterMetaData();
      assertEquals(Types.VARCHAR, types.getParameterType(1));
      ResultSet r = select.executeQuery();
      // The first run matches row 2 by its string and row 3 by i = 3, in id order.
      assertTrue(r.next());
      assertEquals(2, r.getInt(1));
      // BigDecimal.equals compares scale, so 0.001 must come back with scale 3, as in
      // DECIMAL(8,3).
      assertEquals(rows[1][2], r.getBigDecimal(3));
      assertEquals(rows[1][4], r.getTimestamp(5));
      assertArrayEquals(new byte[0], r.getBytes(6));
      assertTrue(r.next());
      assertEquals(3, r.getInt(1));
      assertNull(r.getString(2));
      assertFalse(r.next());
      // Rebinding on the same statement: no row has i = -1, so only row 1 matches.
      select.setString(1, "it's a '?'");
      select.setInt(2, -1);
      r = select.executeQuery();
      assertTrue(r.next());
      assertEquals(rows[0][1], r.getString(2));
      assertEquals(rows[0][2], r.getBigDecimal(3));
      assertEquals(rows[0][3], r.getDate(4));
      assertArrayEquals((byte[]) rows[0][5], r.getBytes(6));
    }
  }

  @Test
  void callsAProcedure() throws Exception {
    try (Connection c = connect()) {
      c.createStatement().execute("CREATE ALIAS IF NOT EXISTS MY_MAX FOR \"java.lang.Math.max(int, int)\"");
      CallableStatement call = c.prepareCall("{call MY_MAX(?, ?)}");
      call.setInt(1, 3);
      call.setInt(2, 5);
      // The call yields a result set, which unwraps to the driver's SQLSPResultSet.
      assertTrue(call.execute());
      SQLSPResultSet rows = call.getResultSet().unwrap(SQLSPResultSet.class);
      assertTrue(rows.next());
      assertEquals(5, rows.getInt(1));
      // The callable getters read the call's result by index and also by the result column's name.
      assertEquals(5, call.getInt(1));
      assertEquals(5L, call.getLong(rows.getMetaData().getColumnName(1)));
      assertEquals(2, call.getParameterMetaData().getParameterCount());

      // In the ? = call form, parameter 1 is the return value and 7 is a literal, so only index 2
      // is bound. max(9, 7) gives 9.
      CallableStatement returning = c.prepareCall("{? = call MY_MAX(?, 7)}");
      returning.registerOutParameter(1, Types.INTEGER);
      returning.setInt(2, 9);
      returning.execute();
      assertEquals(9, returning.getInt(1));
      ParameterMetaData parameters = returning.getParameterMetaData();
      // The parameter count includes the return slot, so it is 2.
      assertEquals(2, parameters.getParameterCount());
      assertEquals(Types.INTEGER, parameters.getParameterType(2));
      assertFalse(returning.wasNull());
      // The return parameter cannot be set, and the unknown name "x" is refused.
      assertThrows(SQLException.class, () -> returning.setInt(1, 0));
      assertThrows(SQLException.class, () -> returning.setInt("x", 0));
    }
  }
}
