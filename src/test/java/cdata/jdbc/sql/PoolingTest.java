/*
 * Tests ways to get connections other than DriverManager: SQLDataSource with credentials given per
 * call, rebuilding a data source from a JNDI Reference through SQLDataSourceObjectFactory,
 * listener events on a PooledConnection, and the driver's own pool enabled by
 * UseConnectionPooling. SESSION_ID() identifies the physical session, which shows whether a pooled
 * session was reused.
 */
package cdata.jdbc.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.*;
import java.util.ArrayList;
import java.util.List;

import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;

import org.junit.jupiter.api.Test;

/** Data sources and JNDI, pooled connections, the driver's pool. */
class PoolingTest extends ServerTestBase {
  /**
   * Returns the first column of the first row; the statement and result set are left open.
   */
  static int one(Connection c, String sql) throws SQLException {
    ResultSet r = c.createStatement().executeQuery(sql);
    r.next();
    return r.getInt(1);
  }

  @Test
  void opensConnectionsFromDataSourcesAndReferences() throws Exception {
    SQLDataSource source = new SQLDataSource("jdbc:sql:Server=localhost;Port=" + server.port() + ";");
    try (Connection c = source.getConnection("sa", "secret")) {
      assertEquals(1, one(c, "SELECT 1"));
    }
    // This source's URL holds no credentials, so the no-argument getConnection cannot sign in.
    assertThrows(SQLException.class, source::getConnection);
    SQLDataSourceObjectFactory factory = new SQLDataSourceObjectFactory();
    // The Reference of a pool data source rebuilds an instance of that same class, which is then
    // used as an SQLDataSource.
    Object rebuilt = factory.getObjectInstance(new SQLConnectionPoolDataSource(url("")).getReference(), null, null, null);
    assertEquals(SQLConnectionPoolDataSource.class, rebuilt.getClass());
    try (Connection c = ((SQLDataSource) rebuilt).getConnection()) {
      assertEquals(2, one(c, "SELECT 2"));
    }

    Reference noUrl = new Reference(SQLDataSource.class.getName());
    noUrl.add(new StringRefAddr("class", SQLDataSource.class.getName()));
    // Each malformed Reference must be refused with an SQLException: one without a URL, one whose
    // first address is replaced by a foreign class name, and an empty one.
    assertThrows(SQLException.class, () -> factory.getObjectInstance(noUrl, null, null, null));
    Reference other = source.getReference();
    other.remove(0);
    other.add(new StringRefAddr("class", "other.DataSource"));
    assertThrows(SQLException.class, () -> factory.getObjectInstance(other, null, null, null));
    assertThrows(SQLException.class, () -> factory.getObjectInstance(new Reference("x"), null, null, null));
  }

  @Test
  void tellsListenersOfCloseAndErrors() throws Exception {
    PooledConnection pooled = new SQLConnectionPoolDataSource(url("")).getPooledConnection();
    List<String> events = new ArrayList<>();
    pooled.addConnectionEventListener(new ConnectionEventListener() {
      public void connectionClosed(ConnectionEvent e) { events.add("closed"); }
      public void connectionErrorOccurred(ConnectionEvent e) { events.add("error " + e.getSQLException().getErrorCode()); }
    });
    Connection logical = pooled.getConnection();
    assertEquals(3, one(logical, "SELECT 3"));
    // Closing through the statement's getConnection closes the logical connection and fires
    // connectionClosed.
    logical.createStatement().getConnection().close();
    assertEquals(List.of("closed"), events);
    assertEquals(4, one(pooled.getConnection(), "SELECT 4"));
    // The closed logical handle fails. Listeners get connectionErrorOccurred carrying the same
    // error code, after the earlier close event.
    SQLException failed = assertThrows(SQLException.class, () -> one(logical, "SELECT * FROM nowhere"));
    assertEquals(List.of("closed", "error " + failed.getErrorCode()), events);
    pooled.close();
    assertThrows(SQLException.class, () -> one(logical, "SELECT 5"));
    // Once the physical connection is closed, neither old nor new logical connections work.
    assertEquals("Invalid physical connection.", assertThrows(SQLException.class, pooled::getConnection).getMessage());
  }

  @Test
  void reusesPooledSessionsUntilCleared() throws Exception {
    String url = url("UseConnectionPooling=true;");
    Connection first = DriverManager.getConnection(url);
    int session = one(first, "SELECT SESSION_ID()");
    first.close();
    Connection second = DriverManager.getConnection(url);
    // Closing the first connection returned its session to the pool, so the second connection
    // reuses the same session.
    assertEquals(session, one(second, "SELECT SESSION_ID()"));
    second.close();
    // clearPool, given a connection, empties the pool for its URL, so the third connection gets a
    // new session; clearAllPools does the same for every pool.
    SQLConnection.clearPool(second);
    Connection third = DriverManager.getConnection(url);
    int next = one(third, "SELECT SESSION_ID()");
    assertNotEquals(session, next);
    third.close();
    SQLConnection.clearAllPools();
    try (Connection fourth = DriverManager.getConnection(url)) {
      assertNotEquals(next, one(fourth, "SELECT SESSION_ID()"));
    }
  }
}
