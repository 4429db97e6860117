/*
 * A getTableTypes row; values[3] is the type the filter tests.
 */
package GalviVia;

public class TableTypeRow extends Row {
}
