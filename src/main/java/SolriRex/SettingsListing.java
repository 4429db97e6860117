package SolriRex;

/**
 * The visible settings as text: a header line and a tab-separated line per setting.
 */
public class SettingsListing {
  public static String text() {
    StringBuilder out = new StringBuilder("Name\tType\tDefault\tDescription\tCategory");
    for (SettingsCursor p = Settings.table(null); p.next(); )
      for (int i = 0; i < 5 && p.visible(); i++)
        out.append(i == 0 ? "\n" : "\t").append(p.field(i));
    return out.toString();
  }
}
