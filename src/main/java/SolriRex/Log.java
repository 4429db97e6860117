package SolriRex;

import java.io.FileWriter;
import java.io.IOException;
import java.text.MessageFormat;
import java.time.LocalDateTime;

/**
 * The log of one connection: lines up to the Verbosity level go to the logger of the factory set with
 * SQLDriver.setCustomizedLoggerFactory, or else to the Logfile.
 */
public class Log {
  private final ConnectionSettings settings;

  Log(ConnectionSettings settings) { this.settings = settings; }

  public void write(int level, LogCategory category, String pattern, Object[] arguments) {
    if (level <= settings.getInt("Verbosity"))
      append(category, new MessageFormat(pattern, MessageLanguage.locale).format(arguments));
  }

  public void write(int level, LogCategory category, Exception e) {
    if (level <= settings.getInt("Verbosity"))
      append(category, e.toString());
  }

  private void append(LogCategory category, String message) {
    if (ConnectionSettings.loggers != null) {
      ConnectionSettings.loggers.logger().log(System.Logger.Level.INFO, "[" + category + "] " + message);
      return;
    }
    try (FileWriter out = new FileWriter(settings.get("Logfile"), true)) {
      out.write(LocalDateTime.now() + " [" + category + "] " + message + System.lineSeparator());
    } catch (IOException e) {
      // a log that cannot be written must not fail the connection
    }
  }
}
