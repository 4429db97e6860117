package SolriRex;

/**
 * Steps through a property table: next() moves to the next setting, visible() says whether it is visible,
 * field(i) reads its field i of 18.
 */
public class SettingsCursor {
  private final String[][] rows;
  private int row = -1;

  SettingsCursor(String[][] rows) { this.rows = rows; }

  public boolean next() { return ++row < rows.length; }

  public boolean visible() { return Boolean.parseBoolean(rows[row][5]); }

  public String field(int field) { return field < rows[row].length ? rows[row][field] : ""; }
}
