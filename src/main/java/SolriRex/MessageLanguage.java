package SolriRex;

import java.util.Locale;

/**
 * The language of the driver's messages.
 */
public class MessageLanguage {
  static Locale locale = Locale.ENGLISH;

  public static void set(String language) { locale = Locale.forLanguageTag(language); }
}
