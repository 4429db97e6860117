/*
 * A getSchemas row; getColumnPrivileges also returns its rows as this type.
 */
package GalviVia;

public class SchemaRow extends Row {
}
