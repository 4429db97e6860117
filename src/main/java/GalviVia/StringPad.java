/*
 * Pads a text value to a minimum width taken from the first parameter, using the first character
 * of the optional second parameter as fill (space by default); values already at or beyond the
 * width come back unchanged, never truncated.
 */
package GalviVia;

public class StringPad extends StringFunction implements TextFunction {
    @Override
    public String execute(String value, String[] params) throws ExecutionException {
        if (params.length < 1)
            throw new ExecutionException(Strings.nameOf(this), "You must set at least one parameter.");

        char c = ' ';
        if (params.length > 1 && !Strings.isEmpty(params[1]))
            c = params[1].charAt(0);

        // The fallback width is 0, which leaves every value unpadded; e.g. value "ab", width "-5"
        // and fill "*" give k = 3 and "***ab".
        int n = Strings.toInt(params[0], 0);

        // a negative width pads on the left
        int m = Math.abs(n);

        if (value.length() < m) {
            // needs padding
            int k = m - value.length();  // number of fill chars
            String s = "";
            for (int i = 0; i < k; i++)
                s += c;

            return n >= 0 ? value + s : s + value;
        }

        return value;
    }

}
