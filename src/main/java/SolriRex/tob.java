package SolriRex;

import java.util.List;

/**
 * One result of a batch: columns and rows, or (columns null) an update count.
 */
public class tob {
  public final vmb[] columns;
  public final List<Object[]> rows;
  public final long count;

  public tob(vmb[] columns, List<Object[]> rows, long count) {
    this.columns = columns;
    this.rows = rows;
    this.count = count;
  }
}
