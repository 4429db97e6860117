package SolriRex;

/**
 * Steps through a property table: a() moves to the next setting, b() says whether it is visible,
 * a(i) reads its field i of 18.
 */
public class SettingsCursor {
  private final String[][] rows;
  private int row = -1;

  SettingsCursor(String[][] rows) { this.rows = rows; }

  public boolean a() { return ++row < rows.length; }

  public boolean b() { return Boolean.parseBoolean(rows[row][5]); }

  public String a(int field) { return field < rows[row].length ? rows[row][field] : ""; }
}
