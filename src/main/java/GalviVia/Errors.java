package GalviVia;

/**
 * Builds catalog errors from message patterns.
 */
final class Errors {
  private Errors() {
  }

  /** Each {i} in the pattern is replaced by the text of argument i. */
  static ExecutionException create(String pattern, Object... arguments) {
    for (int i = 0; i < arguments.length; i++)
      pattern = pattern.replace("{" + i + "}", String.valueOf(arguments[i]));
    return new ExecutionException(pattern);
  }
}
