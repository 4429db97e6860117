/*
 * A package-private class that declares no fields or methods of its own.
 */
package GalviVia;

class OptionSet {
}
