/*
 * A getTypeInfo row, built in Java from a type name, not queried.
 */
package GalviVia;

public class TypeInfoRow extends Row {
}
