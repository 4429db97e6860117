/*
 * Supplies schema names and a schema string per name; SQLConnection wraps it in DefinitionSchemas.
 */
package cdata.jdbc.sql;

import java.util.List;

public interface ISchemaDefinition {
  List<String> listSchemas();

  String getSchema(String schemaName) throws Exception;
}
