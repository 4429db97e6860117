package SolriRex;

/**
 * Error texts.
 */
public class ErrorTexts {
  /** The exception's message, or its class name when it has none. */
  public static String message(Exception e) { return e.getMessage() != null ? e.getMessage() : e.getClass().getName(); }
}
