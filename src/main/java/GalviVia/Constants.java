/*
 * Holds a static counter, starting at zero, for code in the package.
 */
package GalviVia;

public class Constants implements Marker {

    static int count = 0;
        
}
