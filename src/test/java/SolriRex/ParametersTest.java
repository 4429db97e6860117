/*
 * Tests the parameter-marker parser and the SQL literals that parameter values become. One test
 * checks which question marks count as markers and how bind substitutes literals; the other pins
 * the literal form of each value type, escaping included.
 */
package SolriRex;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The marker finder and the literals that carry parameter values. */
class ParametersTest {
  @Test
  void findsMarkersOutsideQuotesBracketsAndComments() throws SQLException {
    // Only the three bare markers count; those inside single quotes (with a doubled quote), double
    // quotes, brackets (with the doubled ]] escape), a line comment, a closed block comment and an
    // unterminated block comment are kept as text.
    ParameterMarkers parser = new ParameterMarkers("SELECT ?, '?''?', \"?\", [a?]]], ? -- ?\n, ? /* ? */ /* ?");
    assertEquals(3, parser.count());
    Parameter one = new Parameter(1, Types.INTEGER);
    assertEquals("SELECT 1, '?''?', \"?\", [a?]]], 1 -- ?\n, 1 /* ? */ /* ?", parser.bind(Arrays.asList(one, one, one)));
    // Binding a null entry in the list must fail.
    assertThrows(SQLException.class, () -> parser.bind(Arrays.asList(one, null, one)));
  }

  @Test
  void writesEachTypeAsAnEscapedLiteral() throws SQLException {
    assertEquals("NULL", new Parameter(null, Types.VARCHAR).literal());
    // Each single quote is doubled and the text gets an N prefix, so the injected text stays
    // inside one literal.
    assertEquals("N'it''s'' OR ''1''=''1'", new Parameter("it's' OR '1'='1", Types.VARCHAR).literal());
    // A space separates the minus sign from the negative literal, so "10-?" does not become the
    // comment start "--".
    assertEquals("SELECT 10- -12", new ParameterMarkers("SELECT 10-?").bind(Arrays.asList(new Parameter(-12L, Types.BIGINT))));
    assertEquals("1000.0", new Parameter(1e3, Types.DOUBLE).literal());
    // NaN has no numeric literal and is written as quoted text.
    assertEquals("'NaN'", new Parameter(Double.NaN, Types.DOUBLE).literal());
    // Decimals are written in plain notation, not as 1E-8.
    assertEquals("0.00000001", new Parameter(new BigDecimal("1E-8"), Types.DECIMAL).literal());
    assertEquals("1", new Parameter(true, Types.BOOLEAN).literal());
    assertEquals("0x00ff", new Parameter(new byte[] {0, -1}, Types.VARBINARY).literal());
    assertEquals("'2024-02-29'", new Parameter(Date.valueOf("2024-02-29"), Types.DATE).literal());
    assertEquals("'2024-02-29 01:02:03.5'", new Parameter(Timestamp.valueOf("2024-02-29 01:02:03.5"), Types.TIMESTAMP).literal());
  }
}
