package SolriRex;

import java.sql.*;
import java.util.stream.Stream;

/**
 * Runs SQL statements on a connection string and prints each result: a header line of column labels
 * and rows of tab-separated values, or the update count.
 */
public class StatementRunner {
  public void run(String url, Stream<String> sql) throws SQLException {
    try (Connection c = DriverManager.getConnection(url); Statement s = c.createStatement()) {
      for (String q : (Iterable<String>) sql.filter(line -> !line.isBlank())::iterator)
        for (boolean rows = s.execute(q); rows || s.getUpdateCount() != -1; rows = s.getMoreResults()) {
          if (!rows) {
            System.out.println(s.getUpdateCount() + " rows affected");
            continue;
          }
          ResultSet r = s.getResultSet();
          int n = r.getMetaData().getColumnCount();
          for (int i = 1; i <= n; i++)
            System.out.print(r.getMetaData().getColumnLabel(i) + (i < n ? "\t" : "\n"));
          while (r.next())
            for (int i = 1; i <= n; i++)
              System.out.print(r.getString(i) + (i < n ? "\t" : "\n"));
        }
    }
  }
}
