/*
 * Checks the command-line entry points: SQLDriverMain in console mode running statements read from
 * standard input against the test server, and CommandLine.parse splitting flags, a flag's value
 * and plain arguments. It also checks that an unknown flag ends in IllegalArgumentException.
 */
package cdata.jdbc.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;

import org.junit.jupiter.api.Test;

import SolriRex.Arguments;
import SolriRex.CommandLine;
import SolriRex.StatementRunner;

/** The command line. */
class CommandLineTest extends ServerTestBase {
  @Test
  void runsConsoleStatementsFromStandardInput() {
    // Both streams are process-wide, so they are saved here and put back in the finally block;
    // without that, later tests in the same JVM would read from and print into the swapped
    // streams.
    InputStream in = System.in;
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // Each statement sits on its own line, so the console is expected to run one statement per
    // input line.
    System.setIn(new ByteArrayInputStream(("CREATE TABLE cli (id INT, name NVARCHAR(9))\n"
        + "INSERT INTO cli VALUES (1, N'ann'), (2, NULL)\nSELECT id, name FROM cli ORDER BY id\n").getBytes()));
    System.setOut(new PrintStream(printed, true));
    try {
      SQLDriverMain.main(new String[] {"--console", url("")});
    } finally {
      System.setIn(in);
      System.setOut(out);
    }
    // Only the tail of the output is checked: the INSERT's "2 rows affected", then the
    // tab-separated header and rows, with SQL NULL printed as the word null.
    assertTrue(printed.toString().endsWith("2 rows affected\nid\tname\n1\tann\n2\tnull\n"), printed.toString());
  }

  @Test
  void parsesFlagsTheConsoleValueAndPlainArguments() {
    // "--console" takes the next token as its value, so "jdbc:sql:a" does not appear among the
    // plain arguments, while "--build" takes none.
    Arguments parsed = CommandLine.parse(new String[] {"--build", "--console", "jdbc:sql:a", "jdbc:sql:b", "SELECT 1"});
    assertTrue(parsed.has(CommandLine.BUILD) && parsed.has(CommandLine.CONSOLE));
    assertFalse(parsed.has(CommandLine.VERSION));
    assertEquals("jdbc:sql:a", parsed.value(CommandLine.CONSOLE));
    assertEquals(List.of("jdbc:sql:b", "SELECT 1"), parsed.plain);
  }

  @Test
  void refusesAnUnknownFlag() {
    // Either parsing or running the parsed arguments must throw IllegalArgumentException for
    // "--bogus".
    assertThrows(IllegalArgumentException.class, () -> CommandLine.run(new StatementRunner(), CommandLine.parse(new String[] {"jdbc:sql:a", "--bogus"}), "Title"));
  }
}
