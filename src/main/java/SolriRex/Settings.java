/*
 * Holds the driver's settings as a fixed table in which each row gives a setting's name, type,
 * default, description, category and visibility. The table is served through a cursor and through
 * a lookup of defaults by name.
 */
package SolriRex;

/**
 * The settings the driver reads.
 */
public class Settings {
  /** Name, type, default, description, category, visible; the other 12 of the 18 fields are empty. */
  static final String[][] SETTINGS = {
      {"Server", "string", "localhost", "The host name of the SQL Server.", "Connection", "true"},
      {"Port", "int", "1433", "The TCP port of the SQL Server.", "Connection", "true"},
      {"Database", "string", "master", "The database to open.", "Connection", "true"},
      {"User", "string", "", "The SQL Server login.", "Authentication", "true"},
      {"Password", "string", "", "The password of the login.", "Authentication", "true"},
      {"AuthScheme", "string", "Password", "How to sign in: Password, Kerberos or OAuth.", "Authentication", "true"},
      {"KerberosSPN", "string", "", "The service principal name for Kerberos sign-in.", "Kerberos", "true"},
      {"OAuthAccessToken", "string", "", "The access token for OAuth sign-in.", "OAuth", "false"},
      {"Timeout", "int", "0", "Seconds a statement may run before it is cancelled; 0 waits for ever.", "Connection", "true"},
      {"UseConnectionPooling", "bool", "false", "Whether closed connections keep their session in a pool for the next connect.", "Connection Pooling", "true"},
      {"Logfile", "string", "", "The file the connection writes its log to.", "Logging", "true"},
      {"Verbosity", "int", "1", "How much the log holds, from 1 (connects and errors) to 3.", "Logging", "true"}};

  /** The table of every product flavor (arg): this driver has one. */
  public static SettingsCursor table(String arg) { return new SettingsCursor(SETTINGS); }

  /**
   * The lookup is case-insensitive and goes row by row: defaultOf("port") finds the Port row and
   * answers "1433".
   */
  static String defaultOf(String name) {
    for (String[] setting : SETTINGS)
      if (setting[0].equalsIgnoreCase(name))
        return setting[2];
    // Answers null, not "", for an unknown name, so a caller can tell it apart from a setting
    // whose default is empty, such as User.
    return null;
  }
}
