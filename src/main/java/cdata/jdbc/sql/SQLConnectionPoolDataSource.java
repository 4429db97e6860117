/*
 * Hands out pooled connections by opening a physical connection through the inherited
 * getConnection and wrapping it in SQLPooledConnection. JNDI references record this subclass name,
 * so the object factory can rebuild it.
 */
package cdata.jdbc.sql;

import SolriRex.Errors;

import java.sql.Connection;
import java.sql.SQLException;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

public class SQLConnectionPoolDataSource extends SQLDataSource implements ConnectionPoolDataSource
{
  public SQLConnectionPoolDataSource()
  {
    this(null);
  }
  
  public SQLConnectionPoolDataSource(String url)
  {
    super(url);
  }
  
  public PooledConnection getPooledConnection()
    throws SQLException
  {
    return getPooledConnection(null, null);
  }
  
  public PooledConnection getPooledConnection(String user, String password)
    throws SQLException
  {
    Connection conn = getConnection(user, password);
    // A null physical connection raises an error here instead of being wrapped.
    if (conn == null) {
      throw Errors.create("Invalid physical connection.");
    }
    return new SQLPooledConnection(conn);
  }
}
