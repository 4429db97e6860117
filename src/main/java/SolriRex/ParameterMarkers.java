/*
 * Scans the SQL text once and records the offset of each ? that is a parameter marker. It then
 * builds the text to run by putting each parameter's literal in at those offsets.
 */
package SolriRex;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the parameter markers of an SQL text: each ? outside quotes, brackets and comments.
 */
public class ParameterMarkers {
  private final String sql;
  private final List<Integer> markers = new ArrayList<>();

  public ParameterMarkers(String sql) {
    this.sql = sql;
    for (int i = 0; i < sql.length(); i++) {
      char c = sql.charAt(i);
      // This defaults to i, so a plain character moves the scan on by one. A quote, bracket or
      // comment sets end to its closing character, which the loop's i++ then steps past.
      int end = i;
      if (c == '?')
        markers.add(i);
      else if (c == '\'' || c == '"' || c == '[')
        end = sql.indexOf(c == '[' ? ']' : c, i + 1);
      else if (sql.startsWith("--", i))
        end = sql.indexOf('\n', i);
      else if (sql.startsWith("/*", i) && (end = sql.indexOf("*/", i + 2)) >= 0)
        end++;
      // An unclosed quote, bracket or comment runs to the end of the text. In 'it''s?' the doubled
      // quote closes one span and opens another, so the ? is not a marker.
      i = end < 0 ? sql.length() : end;
    }
  }

  public int count() { return markers.size(); }

  /** The text with each marker replaced by its parameter's literal. */
  String bind(List<Parameter> parameters) throws SQLException {
    StringBuilder text = new StringBuilder();
    int from = 0;
    for (int i = 0; i < markers.size(); i++) {
      if (parameters.get(i) == null)
        throw Errors.create("The parameter " + (i + 1) + " has no value.");
      text.append(sql, from, markers.get(i)).append(parameters.get(i).literal());
      from = markers.get(i) + 1;
    }
    return text.append(sql.substring(from)).toString();
  }
}
