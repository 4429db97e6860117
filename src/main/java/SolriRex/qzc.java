package SolriRex;

import cdata.jdbc.sql.ISchemaDefinition;

import java.util.List;

/** The schema definitions of an ISchemaDefinition. */
public class qzc implements jhc {
  private final ISchemaDefinition definition;

  public qzc(ISchemaDefinition definition) { this.definition = definition; }

  public List<String> listSchemas() { return definition.listSchemas(); }
}
