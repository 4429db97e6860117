package SolriRex;

import java.util.Base64;

/**
 * Text helpers.
 */
public class Texts {
  /** The value, or the default when the value is null or empty. */
  public static String orDefault(String value, String defaultValue) { return value == null || value.isEmpty() ? defaultValue : value; }

  /** The bytes as Base64 text. */
  public static String base64(byte[] bytes) { return Base64.getEncoder().encodeToString(bytes); }
}
