package SolriRex;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Builds a connection string on the console: a value for each visible setting from standard input
 * (an empty line keeps the default), then the jdbc:sql: URL. Its texts are in English only.
 */
public class ConnectionStringBuilder {
  public ConnectionStringBuilder(String language) {}

  public void a() throws Exception {
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    StringBuilder url = new StringBuilder("jdbc:sql:");
    String value = "";
    for (SettingsCursor p = Settings.a(null); value != null && p.a(); )
      if (p.b()) {
        System.out.println(p.a(0) + ": " + p.a(3) + " [" + p.a(2) + "]");
        if ((value = in.readLine()) != null && !value.isEmpty())
          url.append(p.a(0)).append('=').append(value).append(';');
      }
    System.out.println(url);
  }
}
