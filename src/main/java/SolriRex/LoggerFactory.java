package SolriRex;

/**
 * A logger factory handed in by the program: a java.lang.System.LoggerFinder, whose logger then
 * receives the connections' log lines.
 */
public class LoggerFactory {
  private final System.LoggerFinder finder;

  public LoggerFactory(Object loggerFinder) { finder = (System.LoggerFinder) loggerFinder; }

  System.Logger logger() { return finder.getLogger("cdata.jdbc.sql", LoggerFactory.class.getModule()); }
}
