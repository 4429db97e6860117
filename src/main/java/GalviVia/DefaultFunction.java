/*
 * SQL function built with DEFAULT_TYPE and nothing else added.
 */
package GalviVia;

class DefaultFunction extends SqlFunctionBase {
    public DefaultFunction() {
        super(DEFAULT_TYPE);
    }
}
