package SolriRex;

/** The metadata of a function registered with SQLConnection.registerFunction. */
public class eob {
  public final String name;
  public final String description;

  public eob(String name, String description) {
    this.name = name;
    this.description = description;
  }
}
