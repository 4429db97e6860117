/*
 * A getTablePrivileges row, sorted within its table by privilege type.
 */
package GalviVia;

public class TablePrivilegeRow extends Row {
}
