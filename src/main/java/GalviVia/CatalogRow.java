/*
 * A getCatalogs row, holding only the catalog name in values.
 */
package GalviVia;

public class CatalogRow extends Row {
}
