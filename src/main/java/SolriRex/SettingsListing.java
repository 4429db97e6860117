package SolriRex;

/**
 * The visible settings as text: a header line and a tab-separated line per setting.
 */
public class SettingsListing {
  public static String a() {
    StringBuilder out = new StringBuilder("Name\tType\tDefault\tDescription\tCategory");
    for (SettingsCursor p = Settings.a(null); p.a(); )
      for (int i = 0; i < 5 && p.b(); i++)
        out.append(i == 0 ? "\n" : "\t").append(p.a(i));
    return out.toString();
  }
}
