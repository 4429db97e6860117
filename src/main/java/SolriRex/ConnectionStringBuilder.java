package SolriRex;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Builds a connection string on the console: a value for each visible setting from standard input
 * (an empty line keeps the default), then the jdbc:sql: URL. Its texts are in English only.
 */
public class ConnectionStringBuilder {
  public ConnectionStringBuilder(String language) {}

  public void run() throws Exception {
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    StringBuilder url = new StringBuilder("jdbc:sql:");
    String value = "";
    for (SettingsCursor p = Settings.table(null); value != null && p.next(); )
      if (p.visible()) {
        System.out.println(p.field(0) + ": " + p.field(3) + " [" + p.field(2) + "]");
        if ((value = in.readLine()) != null && !value.isEmpty())
          url.append(p.field(0)).append('=').append(value).append(';');
      }
    System.out.println(url);
  }
}
