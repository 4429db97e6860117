/*
 * Returns a Java runtime or operating system property chosen by the first parameter, matched
 * case-insensitively. It answers "java" when the parameter is missing, empty or not one of the
 * known keys; the prop argument is never used.
 */
package GalviVia;

import java.util.Properties;

public class JavaInfo extends EnvironmentFunction implements TextFunction {
    @Override
    public String execute(String prop, String[] parms) throws ExecutionException {
        String p = "";

        if (parms.length < 1)
            return "java";

        String value = parms[0];

        if (Strings.isEmpty(value))
            return "java";

        Properties props = System.getProperties();

        value = value.toLowerCase();

        // Properties.getProperty gives null when the system property is absent, and that null is
        // returned as it is.
        if (value.equals("version"))
            p = props.getProperty("java.version");
        else if (value.equals("osversion"))
            p = props.getProperty("os.version");
        else if (value.equals("osname"))
            p = props.getProperty("os.name");
        else if (value.equals("username"))
            p = props.getProperty("user.name");
        else if (value.equals("majorversion"))
            p = props.getProperty("java.specification.version");
        else
            p = "java";

        return p;
    }

}
