package SolriRex;

/**
 * One column of a result, as COLMETADATA describes it: its name, whether it takes NULL, its type.
 */
public class Column {
  public final String name;
  public final boolean nullable;
  public final TdsType type;

  public Column(String name, boolean nullable, TdsType type) {
    this.name = name;
    this.nullable = nullable;
    this.type = type;
  }
}
