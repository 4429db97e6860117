package SolriRex;

import cdata.jdbc.sql.ISchemaDefinition;

public class qzc implements jhc {
  public qzc(ISchemaDefinition definition) { throw new UnsupportedOperationException("Catalog, schema definition, registered functions (J7, J19, J21)"); }
}
