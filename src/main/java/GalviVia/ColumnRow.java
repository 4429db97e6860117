/*
 * A getColumns row; ServerMetadata fills its DATA_TYPE slot after querying.
 */
package GalviVia;

public class ColumnRow extends Row {
}
