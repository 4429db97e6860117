package GalviVia;

import java.util.Locale;

/**
 * Null-tolerant text helpers for the catalog.
 */
final class Strings {
  private Strings() {
  }

  /** Trimmed and lower-cased; null gives an empty string. */
  static String normalize(String s) {
    return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
  }

  static boolean equalsIgnoreCase(String a, String b) {
    return a == null ? b == null : a.equalsIgnoreCase(b);
  }

  /** true/yes/1 and false/no/0 in any case; empty gives the default; other text is an error. */
  static boolean toBoolean(String s, boolean defaultValue) throws ExecutionException {
    String value = normalize(s);
    if (value.isEmpty())
      return defaultValue;
    if (value.equals("true") || value.equals("yes") || value.equals("1"))
      return true;
    if (value.equals("false") || value.equals("no") || value.equals("0"))
      return false;
    throw Errors.create("The value '{0}' is not a boolean.", s);
  }

  /** Empty gives the default; text that is no integer is an error. */
  static int toInt(String s, int defaultValue) throws ExecutionException {
    String value = normalize(s);
    try {
      return value.isEmpty() ? defaultValue : Integer.parseInt(value);
    } catch (NumberFormatException e) {
      throw Errors.create("The value '{0}' is not an integer.", s);
    }
  }
}
