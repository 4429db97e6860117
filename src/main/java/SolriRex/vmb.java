package SolriRex;

/**
 * One column of a result, as COLMETADATA describes it: its name, whether it takes NULL, its type.
 */
public class vmb {
  public final String name;
  public final boolean nullable;
  public final wtb type;

  public vmb(String name, boolean nullable, wtb type) {
    this.name = name;
    this.nullable = nullable;
    this.type = type;
  }
}
