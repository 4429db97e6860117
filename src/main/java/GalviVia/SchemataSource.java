/*
 * Builds an information-schema style schemata result with one row per database in the catalog.
 * Each row has fixed catalog, character set and collation values and a null SQL path, and the rows
 * come back as an in-memory list result over the given fields.
 */
package GalviVia;

import java.util.ArrayList;
import java.util.List;

final class SchemataSource extends MetadataSource
{
  public SchemataSource(ClientSession connectedClient, FieldInfo[] fields)
    throws Exception
  {
    super(connectedClient, fields);
  }

  @Override
  public QueryResult createResult()
    throws Exception
  {
    List rs = new ArrayList();
    for (DatabaseInfo db : getCatalog().databases)
    {
      Row row = Rows.create();
      row.put("CATALOG_NAME", "def");
      row.put("SCHEMA_NAME", db.name);
      row.put("DEFAULT_CHARACTER_SET_NAME", "utf8");
      row.put("DEFAULT_COLLATION_NAME", "utf8_general_ci");
      row.put("SQL_PATH", (String) null);

      rs.add(row);
    }
    return new ListQueryResult(session, rs, fields);
  }
}
