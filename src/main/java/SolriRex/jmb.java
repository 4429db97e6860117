package SolriRex;

import java.io.BufferedReader;
import java.io.Reader;

/**
 * The console: runs SQL statements, one a line, read from a reader on the connection string after --console.
 */
public class jmb {
  private BufferedReader in;

  public void a(Reader reader) { in = new BufferedReader(reader); }

  public void a(yyb parsed) throws Exception { new fmb().a(parsed.value(kxc.n), in.lines()); }
}
