/*
 * Splits a value on a delimiter, a space when the first parameter is empty, and returns the part
 * chosen by the second parameter. It returns an empty string when the value is empty, the position
 * is 0 or the position lies outside the parts.
 */
package GalviVia;

public class StringSplitSelect extends StringFunction implements TextFunction {
    @Override
    public String execute(String value, String[] params) throws ExecutionException {
        if (params.length < 2)
            throw new ExecutionException(Strings.nameOf(this), "You must set two paramters."); // at least

        int n = Strings.toInt(params[1], 1); // place

        if (n == 0 || Strings.isEmpty(value))
            return "";

        String token = " "; // default to space
        if (!Strings.isEmpty(params[0]))
            token = params[0]; // tokenizer

        String parts[] = Strings.split(value, false, token);

        // 'n' is 1 based
        int s = parts.length;
        int p = 0;

        // With three parts, n = 1 gives p = 0, the first part, and n = -1 gives p = 2, the last; n
        // = -4 falls past the start and yields an empty string.
        if (n >= 1 && n <= s)
            p = n - 1;
        else if (n < 0) {
            if ((s + n) >= 0)
                p = s + n;
            else
                return "";
        } else
            return "";

        return parts[p];
    }

}
