/*
 * A row for getIndexes and getPrimaryKeys; values follow each query's SELECT list.
 */
package GalviVia;

public class IndexRow extends Row {
}
