package SolriRex;

import java.sql.*;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

/**
 * The java.sql.Driver the driver class extends: it accepts jdbc:sql: URLs and opens connections of
 * the product it is built with.
 */
public abstract class BaseDriver implements Driver {
  private final imb product;

  protected BaseDriver(imb product) { this.product = product; }

  public Connection connect(String url, Properties info) throws SQLException {
    return acceptsURL(url) ? product.connect(new ConnectionSettings(url, info, product)) : null;
  }

  public boolean acceptsURL(String url) { return url != null && url.regionMatches(true, 0, "jdbc:sql:", 0, 9); }

  /** The visible settings of the property table, with their values in the URL and info. */
  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) throws SQLException {
    ConnectionSettings settings = new ConnectionSettings(acceptsURL(url) ? url : "jdbc:sql:", info, product);
    List<DriverPropertyInfo> settingsInfo = new ArrayList<>();
    for (SettingsCursor table = Settings.table(null); table.next();)
      if (table.visible()) {
        DriverPropertyInfo setting = new DriverPropertyInfo(table.field(0), settings.get(table.field(0)));
        setting.description = table.field(3);
        settingsInfo.add(setting);
      }
    return settingsInfo.toArray(new DriverPropertyInfo[0]);
  }

  public int getMajorVersion() { return 26; }

  public int getMinorVersion() { return 0; }

  public boolean jdbcCompliant() { return false; }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException { throw new SQLFeatureNotSupportedException(); }
}
