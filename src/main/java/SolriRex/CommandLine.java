package SolriRex;

import java.util.Set;

/**
 * Parses the command line and runs the argument handler.
 */
public class CommandLine {
  public static final String NODEID = "--nodeid", BUILD = "--build", VERSION = "--version", CONSOLE = "--console", PROPERTIES = "--properties";

  /** Known flags (--console with the argument after it); everything else is a plain argument. */
  public static Arguments parse(String[] args) {
    Arguments parsed = new Arguments();
    for (int i = 0; i < args.length; i++)
      if (Set.of(NODEID, BUILD, VERSION, PROPERTIES).contains(args[i])) parsed.flags.put(args[i], null);
      else if (args[i].equals(CONSOLE) && i + 1 < args.length) parsed.flags.put(CONSOLE, args[++i]);
      else parsed.plain.add(args[i]);
    return parsed;
  }

  /** Runs the handler on the plain arguments, or prints the usage and throws when one is a flag it does not know. */
  public static void run(StatementRunner handler, Arguments parsed, String title) throws Exception {
    if (parsed.plain.stream().anyMatch(arg -> arg.startsWith("--"))) {
      System.out.println(title + "\nUsage: java -jar <jar> [--version | --build | --nodeid | --properties"
          + " | --console <connection string> | <connection string> <sql>...]\nWith no arguments it builds a connection string.");
      throw new IllegalArgumentException("Cannot use the arguments " + parsed.plain);
    }
    handler.run(parsed.plain.get(0), parsed.plain.stream().skip(1));
  }
}
