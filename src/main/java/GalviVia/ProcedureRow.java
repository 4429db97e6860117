/*
 * A getProcedures row whose eighth value gives the routine's procedure type.
 */
package GalviVia;

public class ProcedureRow extends Row {
}
