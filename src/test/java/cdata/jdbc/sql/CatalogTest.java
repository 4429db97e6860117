/*
 * Tests database metadata against a server reached through connect, using objects created once for
 * all tests. It covers tables, columns, keys, indexes, privileges, procedures and types; schema
 * lists supplied by a schema definition; registered functions; and how patterns, escapes, null and
 * empty arguments filter. The last test pins how ServerMetadata.sqlType maps type names.
 */
package cdata.jdbc.sql;

import static org.junit.jupiter.api.Assertions.*;

import GalviVia.ServerMetadata;
import SolriRex.eob;
import java.sql.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The catalog, schema definitions and registered functions. */
class CatalogTest extends ServerTestBase {
  /**
   * Shared by every test; only schemaDefinitionSetsSchemas opens a connection of its own, so a
   * definition set there does not affect the others.
   */
  static Connection c;

  @BeforeAll
  static void createObjects() throws Exception {
    c = connect();
    try (Statement s = c.createStatement()) {
      s.execute("CREATE TABLE person (id INT PRIMARY KEY, email NVARCHAR(80) NOT NULL UNIQUE, born DATE)");
      s.execute("CREATE VIEW adults AS SELECT id, born FROM person");
      s.execute("CREATE ALIAS MY_MAX FOR \"java.lang.Math.max(int,int)\"");
      s.execute("CREATE USER bob PASSWORD 'x'");
      s.execute("GRANT SELECT ON person TO bob");
    }
  }

  /**
   * Joins the chosen columns of each row with dots and returns the list's toString, for example
   * "[person.id.1]".
   */
  static String rows(ResultSet r, int... columns) throws SQLException {
    List<String> rows = new ArrayList<>();
    while (r.next()) {
      List<String> values = new ArrayList<>();
      for (int i : columns)
        values.add(r.getString(i));
      rows.add(String.join(".", values));
    }
    return rows.toString();
  }

  @Test
  void catalogFromServer() throws Exception {
    DatabaseMetaData m = c.getMetaData();
    assertEquals("SQL Server 26.0.9770.0", m.getDatabaseProductName() + " " + m.getDriverVersion());
    assertFalse(m.supportsSavepoints());
    // A null catalog and null types match every table; views come back with type VIEW.
    assertEquals("[test.dbo.person.TABLE, test.dbo.adults.VIEW]", rows(m.getTables(null, "dbo", "%", null), 1, 2, 3, 4));
    assertEquals("[person]", rows(m.getTables("test", "dbo", "%", new String[] {"TABLE"}), 3));
    ResultSet columns = m.getColumns(null, "dbo", "person", "%");
    assertEquals(Types.INTEGER, columns.getMetaData().getColumnType(5));
    // Columns 4, 5, 6, 11 and 17 are the name, java.sql.Types code, type name, nullability and
    // position; only born is nullable.
    assertEquals("[id.4.int.0.1, email.12.nvarchar.0.2, born.91.date.1.3]", rows(columns, 4, 5, 6, 11, 17));
    assertEquals("[email.80]", rows(m.getColumns(null, "dbo", "person", "e%"), 4, 7));
    assertEquals("[person.id.1]", rows(m.getPrimaryKeys(null, "dbo", "person"), 3, 4, 5));
    // Both the primary key and the unique column show as non-unique false, with index type 3.
    assertEquals("[false.3.1.id, false.3.1.email]", rows(m.getIndexInfo(null, "dbo", "person", false, false), 4, 7, 8, 9));
    assertEquals("[dbo, INFORMATION_SCHEMA, PUBLIC]", rows(m.getSchemas(), 1));
    assertEquals("[test]", rows(m.getCatalogs(), 1));
    assertEquals("[TABLE, VIEW]", rows(m.getTableTypes(), 1));
    assertTrue(rows(m.getTypeInfo(), 1, 2).contains("nvarchar.12"));
    // Column 8 is the procedure type; the alias is listed as a procedure.
    assertEquals("[MY_MAX.2]", rows(m.getProcedures(null, "dbo", "%"), 3, 8));
    // The grantee is expected in upper case, though the user was created as bob.
    assertEquals("[person.BOB.SELECT]", rows(m.getTablePrivileges(null, "dbo", "person"), 3, 5, 6));
    assertEquals("[email.SELECT]", rows(m.getColumnPrivileges(null, "dbo", "person", "em%"), 4, 7));
    assertFalse(m.getSuperTables(null, null, "%").next());
    assertFalse(m.getSuperTypes(null, null, "%").next());
  }

  @Test
  void schemaDefinitionSetsSchemas() throws Exception {
    try (Connection d = connect()) {
      SQLConnection sql = d.unwrap(SQLConnection.class);
      // A definition's schemas replace the server's, each reported with the current catalog.
      sql.setSchemaDefinition(new ISchemaDefinition() {
        public List<String> listSchemas() { return List.of("sales", "hr"); }
        public String getSchema(String name) { return null; }
      });
      assertEquals("[sales.test, hr.test]", rows(d.getMetaData().getSchemas(), 1, 2));
      // An object that only has a listSchemas method is also accepted; PL% matches plain
      // regardless of case.
      sql.setSchemaDefinition((Object) new Object() {
        public List<String> listSchemas() { return List.of("plain", "other"); }
      });
      assertEquals("[plain]", rows(d.getMetaData().getSchemas(null, "PL%"), 1));
      assertEquals("[]", rows(d.getMetaData().getSchemas("nosuchdb", null), 1));
      // A null definition restores the server's own schemas.
      sql.setSchemaDefinition((ISchemaDefinition) null);
      assertEquals("[dbo]", rows(d.getMetaData().getSchemas(null, "d%"), 1));
    }
  }

  @Test
  void registeredFunctionIsListed() throws Exception {
    SQLConnection.registerFunction(new eob("SHOUT", "shouts"));
    // The registered function is listed ahead of the alias, and the alias has no description.
    assertEquals("[SHOUT.shouts, MY_MAX.null]", rows(c.getMetaData().getFunctions(null, null, "%"), 3, 4));
    // The escaped underscore matches only a literal underscore, and "my" matches MY_MAX regardless
    // of case.
    assertEquals("[MY_MAX]", rows(c.getMetaData().getFunctions(null, null, "my\\_%"), 3));
    // An empty catalog leaves only registered functions.
    assertEquals("[SHOUT]", rows(c.getMetaData().getFunctions("", null, "%"), 3));
    assertEquals("[]", rows(c.getMetaData().getFunctions(null, "nosuch", "%"), 3));
  }

  @Test
  void patternsAndNulls() throws Exception {
    DatabaseMetaData m = c.getMetaData();
    assertEquals("[]", rows(m.getTables(null, null, "persons%", null), 3));
    // The underscore matches one character and case is ignored, so PERS_N finds person.
    assertEquals("[person]", rows(m.getTables(null, null, "PERS_N", null), 3));
    // Escaped, the underscore matches only itself, so nothing is found.
    assertEquals("[]", rows(m.getTables(null, null, "pers\\_n", null), 3));
    // An empty catalog matches no tables.
    assertEquals("[]", rows(m.getTables("", null, null, null), 3));
    assertEquals("[adults]", rows(m.getTables(null, "dbo", null, new String[] {"VIEW"}), 3));
    assertEquals("[id, born]", rows(m.getColumns(null, null, "adults", null), 4));
  }

  @Test
  void sqlTypeNames() throws Exception {
    // Per these expectations, an identity suffix does not hide the base type, while
    // "numeric(10,2)" alone and null give -99.
    assertEquals(Types.INTEGER, ServerMetadata.sqlType("INT identity"));
    assertEquals(Types.DECIMAL, ServerMetadata.sqlType("numeric(10,2) identity"));
    assertEquals(-99, ServerMetadata.sqlType("numeric(10,2)"));
    assertEquals(-99, ServerMetadata.sqlType(null));
    // An unsupported name throws rather than returning a code.
    assertEquals("The data type 'cursor' is not supported.", assertThrows(Exception.class, () -> ServerMetadata.sqlType("cursor")).getMessage());
  }
}
