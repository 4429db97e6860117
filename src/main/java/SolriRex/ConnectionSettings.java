package SolriRex;

import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

/**
 * The settings of one connection: the name=value pairs of the jdbc:sql: URL, then the entries of the
 * Properties argument (user and password among them). Names are case-insensitive.
 */
public class ConnectionSettings {
  private final Map<String, Object> values = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  private final String connectionString;
  final imb product;
  static LoggerFactory loggers;
  static TokenStores tokenStores;
  static TokenRefresher refresher;
  private Log log;

  public ConnectionSettings(String url, Properties info, imb product) {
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

  public String value(String name) {
    Object value = values.get(name);
    return value == null ? null : value.toString();
  }

  /** The setting, or its default from the property table. */
  String get(String name) { return Texts.orDefault(value(name), Settings.defaultOf(name)); }

  int getInt(String name) { return Integer.parseInt(get(name)); }

  public void set(String name, Object value) { values.put(name, value); }

  /** The connection's log, or null when there is neither a Logfile nor a logger factory. */
  public Log log() {
    if (log == null && (loggers != null || !get("Logfile").isEmpty()))
      log = new Log(this);
    return log;
  }

  /** Opens a session with these settings, runs a trivial query on it and closes it. */
  public void test() throws Exception {
    try (java.sql.Connection test = product.connect(this)) {
      test.createStatement().execute("SELECT 1");
    }
  }

  Map<String, String> strings() {
    Map<String, String> strings = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    values.forEach((name, value) -> strings.put(name, value.toString()));
    return strings;
  }

  /** The schema definition getSchemas answers from while set (null clears it). */
  private SchemaSource definition;

  public void setDefinition(SchemaSource definition) { this.definition = definition; }

  SchemaSource definition() { return definition; }

  public static void setLoggerFactory(LoggerFactory loggerFactory) { loggers = loggerFactory; }

  public static void setTokenStores(TokenStores tokenStoreFactory) { tokenStores = tokenStoreFactory; }

  public static void setRefresher(TokenRefresher oauthTokenRefresh) { refresher = oauthTokenRefresh; }

  /** The connection string the settings were made from. */
  public String connectionString() { return connectionString; }
}
