/*
 * Tests whether the value ends with the first parameter and returns the second or third parameter,
 * defaulting to the strings true and false when those are absent.
 */
package GalviVia;

public class EndsWithFunction extends AbstractFunction
  implements Evaluator
{
  @Override
  public String evaluate(String valueExp, String[] parameters)
    throws ExecutionException
  {
    if (parameters.length < 1) {
      throw new ExecutionException(Strings.className(this), "You must set at least one parameter.");
    }

    String trueValue = (parameters != null) && (parameters.length > 1) ? parameters[1] : "true";
    String falseValue = (parameters != null) && (parameters.length > 2) ? parameters[2] : "false";

    // For example, "report.csv" with {".csv", "yes"} gives yes, while with {".txt", "yes"} it
    // gives false.
    return valueExp.endsWith(parameters[0]) ? trueValue : falseValue;
  }
}
