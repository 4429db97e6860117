package SolriRex;

import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The settings of one connection: the name=value pairs of the jdbc:sql: URL, then the entries of the
 * Properties argument (user and password among them). Names are case-insensitive.
 */
public class ywb {
  private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  private final String connectionString;
  final imb product;
  static mkd loggers;
  private Log log;

  public ywb(String url, Properties info, imb product) {
    for (String pair : url.substring("jdbc:sql:".length()).split(";")) {
      int eq = pair.indexOf('=');
      if (eq > 0)
        values.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
    }
    if (info != null)
      for (String name : info.stringPropertyNames())
        values.put(name, info.getProperty(name));
    connectionString = values.toString();
    this.product = product;
  }

  public String B_(String name) {
    Object value = values.get(name);
    return value == null ? null : value.toString();
  }

  /** The setting, or its default from the property table. */
  String get(String name) { return skf.j(B_(name), gzb.defaultOf(name)); }

  int getInt(String name) { return Integer.parseInt(get(name)); }

  public void a(String name, Object value) { values.put(name, value); }

  /** The connection's log, or null when there is neither a Logfile nor a logger factory. */
  public Log d() {
    if (log == null && (loggers != null || !get("Logfile").isEmpty()))
      log = new Log(this);
    return log;
  }

  public void p() throws Exception { throw new UnsupportedOperationException("Sign-in with Kerberos and OAuth, testConnection, setConnectionProperty (J16, J17, J18, J20)"); }

  public void a(jhc definition) { throw new UnsupportedOperationException("Catalog, schema definition, registered functions (J7, J19, J21)"); }

  public static void a(mkd loggerFactory) { loggers = loggerFactory; }

  public static void a(hgd tokenStoreFactory) { throw new UnsupportedOperationException("Sign-in with Kerberos and OAuth, testConnection, setConnectionProperty (J16, J17, J18, J20)"); }

  public static void a(fgd oauthTokenRefresh) { throw new UnsupportedOperationException("Sign-in with Kerberos and OAuth, testConnection, setConnectionProperty (J16, J17, J18, J20)"); }

  /** The connection string the settings were made from. */
  public String R() { return connectionString; }
}
