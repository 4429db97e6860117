/*
 * Has no members; SqlConnection.getMetadata returns a new instance on each call.
 */
package GalviVia;

class DatabaseMetadata {
}
