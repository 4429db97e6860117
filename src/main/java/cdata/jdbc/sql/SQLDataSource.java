/*
 * Provides JDBC connections from a stored URL: each getConnection call puts any non-null user and
 * password into a Properties object and connects through a new SQLDriver. The URL and the runtime
 * class name are also published as a JNDI Reference, which SQLDataSourceObjectFactory reads back
 * to rebuild the data source.
 */
package cdata.jdbc.sql;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.naming.StringRefAddr;
import javax.sql.DataSource;

public class SQLDataSource implements Referenceable, DataSource
{
  private static final String FACTORY_CLASS_NAME = SQLDataSourceObjectFactory.class.getName();
  

  public static final String REF_NAME_CLASS = "class";
  /**
   * Key of the URL address in the Reference; the object factory rejects a value that is missing,
   * null or empty.
   */
  public static final String REF_NAME_URL = "_url";
  public static final String PROPERTY_NAME_USER = "user";
  public static final String PROPERTY_NAME_PWD = "password";
  
  private String url;
  private PrintWriter logWriter;
  
  public SQLDataSource()
  {
    this(null);
  }
  
  public SQLDataSource(String url) {
    this.url = url;
  }
  
  public Connection getConnection() throws SQLException
  {
    return getConnection(null, null);
  }
  
  public Connection getConnection(String username, String password)
    throws SQLException
  {
    // Example: getConnection("reader", null) yields properties holding only user=reader, and
    // getConnection() passes an empty set.
    Properties prop = new Properties();
    if (password != null) {
      prop.setProperty(PROPERTY_NAME_PWD, password);
    }
    if (username != null) {
      prop.setProperty(PROPERTY_NAME_USER, username);
    }
    return new SQLDriver().connect(url, prop);
  }
  
  public void setRTK(String rtk)
  {
    // The key goes to a static method on SQLDriver, so it is not tied to this data source
    // instance.
    SQLDriver.setRTK(rtk);
  }
  
  public PrintWriter getLogWriter() throws SQLException
  {
    return logWriter;
  }
  
  public void setLogWriter(PrintWriter out) throws SQLException
  {
    logWriter = out;
  }
  
  public void setLoginTimeout(int seconds) throws SQLException {}
  
  public int getLoginTimeout() throws SQLException
  {
    return 0;
  }
  
  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    return null;
  }
  
  public <T> T unwrap(Class<T> iface) throws SQLException
  {
    if (iface.isAssignableFrom(getClass())) {
      return iface.cast(this);
    }
    throw new SQLException("Cannot unwrap to " + iface.getName());
  }
  
  public boolean isWrapperFor(Class<?> iface)
    throws SQLException
  {
    return iface.isInstance(this);
  }
  
  public Reference getReference()
  {
    Reference ref = new Reference(getClass().getName(), FACTORY_CLASS_NAME, null);
    
    // The runtime class is recorded, so a reference taken from a SQLConnectionPoolDataSource
    // rebuilds as the pooled subclass.
    ref.add(new StringRefAddr(REF_NAME_CLASS, getClass().getName()));
    ref.add(new StringRefAddr(REF_NAME_URL, url));
    return ref;
  }
  
  public String getUrl()
  {
    return url;
  }
  
  public void setUrl(String url)
  {
    this.url = url;
  }
  
  /**
   * Both URL spellings read and write the same field.
   */
  public String getURL()
  {
    return url;
  }
  
  public void setURL(String url)
  {
    this.url = url;
  }
}
