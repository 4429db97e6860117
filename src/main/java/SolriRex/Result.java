package SolriRex;

import java.util.List;

/**
 * One result of a batch: columns and rows, or (columns null) an update count.
 */
public class Result {
  public final Column[] columns;
  public final List<Object[]> rows;
  public final long count;

  public Result(Column[] columns, List<Object[]> rows, long count) {
    this.columns = columns;
    this.rows = rows;
    this.count = count;
  }
}
