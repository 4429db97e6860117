package SolriRex;

import java.io.BufferedReader;
import java.io.Reader;

/**
 * The console: runs SQL statements, one a line, read from a reader on the connection string after --console.
 */
public class Console {
  private BufferedReader in;

  public void setInput(Reader reader) { in = new BufferedReader(reader); }

  public void run(Arguments parsed) throws Exception { new StatementRunner().run(parsed.value(CommandLine.CONSOLE), in.lines()); }
}
