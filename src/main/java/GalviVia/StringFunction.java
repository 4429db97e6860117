/*
 * Evaluates by converting the function text with Strings.convert, returning an empty string for
 * blank input; args are not used.
 */
package GalviVia;

public class StringFunction extends AbstractFunction implements Evaluator {

  @Override
  public String evaluate(String function, String[] args)
      throws ExecutionException {
    // Check arguments
    if (Strings.isBlank(function))
      return "";

    return Strings.convert(function);
  }

}
