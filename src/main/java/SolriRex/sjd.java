package SolriRex;

import java.sql.*;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The java.sql.Driver the driver class extends: it accepts jdbc:sql: URLs and opens connections of
 * the product it is built with.
 */
public abstract class sjd implements Driver {
  private final imb product;

  protected sjd(imb product) { this.product = product; }

  public Connection connect(String url, Properties info) throws SQLException {
    return acceptsURL(url) ? product.connect(new ywb(url, info, product)) : null;
  }

  public boolean acceptsURL(String url) { return url != null && url.regionMatches(true, 0, "jdbc:sql:", 0, 9); }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
    throw new UnsupportedOperationException("Runtime key, driver information, logging, query timeout and thread factory (J8, J13, J14, J15)");
  }

  public int getMajorVersion() { return 26; }

  public int getMinorVersion() { return 0; }

  public boolean jdbcCompliant() { return false; }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
}
