/*
 * Adapts an ISchemaDefinition to the SchemaSource interface; listSchemas hands the call straight
 * to the wrapped definition and returns its list as is.
 */
package SolriRex;

import cdata.jdbc.sql.ISchemaDefinition;

import java.util.List;

/** The schema definitions of an ISchemaDefinition. */
public class DefinitionSchemas implements SchemaSource {
  private final ISchemaDefinition definition;

  public DefinitionSchemas(ISchemaDefinition definition) { this.definition = definition; }

  public List<String> listSchemas() { return definition.listSchemas(); }
}
