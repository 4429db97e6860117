package GalviVia;

/**
 * The catalog of a SQL Server connection, read from the server's INFORMATION_SCHEMA views.
 */
public class ServerMetadata extends MetadataProvider {
  private static final String LATER = "Catalog, schema definition, registered functions (J7, J19, J21)";

  ServerMetadata(SqlConnection connection) {
    super(connection, null, null);
  }

  /** The java.sql.Types code of a server type name. */
  public static int sqlType(String sqlTypeName) throws Exception {
    return SqlTypes.getSqlType(sqlTypeName);
  }

  ColumnRow[] getColumns(String catalogPattern, String schemaPattern, String tableNamePattern) { throw new UnsupportedOperationException(LATER); }
  ProcedureRow[] getProcedures(String catalogPattern, String schemaPattern, String nameFilter) { throw new UnsupportedOperationException(LATER); }
  IndexRow[] getIndexes(String catalog, String schema, String tableName, int type) { throw new UnsupportedOperationException(LATER); }
  TablePrivilegeRow[] getTablePrivileges(String catalogPattern, String schemaPattern, String tableNamePattern) { throw new UnsupportedOperationException(LATER); }
  SchemaRow[] getSchemas(String catalog, String schemaPattern) { throw new UnsupportedOperationException(LATER); }
  SuperTableRow[] getSuperTables(String catalogPattern, String schemaPattern, String tableNamePattern) { throw new UnsupportedOperationException(LATER); }
  TableTypeRow[] getTableTypes(String catalogPattern, String schemaPattern, String tableNamePattern, String[] typesFilter) { throw new UnsupportedOperationException(LATER); }
  CatalogRow[] getCatalogs(String catalogPattern) { throw new UnsupportedOperationException(LATER); }
  TypeInfoRow[] getTypeInfo() { throw new UnsupportedOperationException(LATER); }
  SchemaRow[] getColumnPrivileges(String catalogPattern, String schemaPattern, String tableNamePattern) { throw new UnsupportedOperationException(LATER); }
  SuperTableRow[] getSuperTypes(String catalogPattern, String schemaPattern, String tableNamePattern) { throw new UnsupportedOperationException(LATER); }
}
