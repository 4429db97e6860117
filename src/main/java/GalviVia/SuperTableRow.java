/*
 * Only empty arrays of this type are returned, by getSuperTables and getSuperTypes.
 */
package GalviVia;

public class SuperTableRow extends Row {
}
