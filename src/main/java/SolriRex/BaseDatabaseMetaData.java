package SolriRex;

import GalviVia.Row;
import GalviVia.ServerMetadata;

import java.sql.*;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * The DatabaseMetaData of a connection: SQL Server's capabilities as the driver serves them, and
 * the catalog read through ServerMetadata. Every result set has the JDBC column layout; a column
 * name ending in :n is an n-byte integer (:1 a boolean), any other is text.
 */
public abstract class BaseDatabaseMetaData implements DatabaseMetaData {
  private static final String PRIVILEGES = "GRANTOR,GRANTEE,PRIVILEGE,IS_GRANTABLE";

  protected final ConnectionImpl connection;

  protected BaseDatabaseMetaData(ConnectionImpl connection) { this.connection = connection; }

  private ServerMetadata meta() { return new ServerMetadata(connection.connection); }

  private static List<Object[]> values(Row[] rows) { return Stream.of(rows).map(r -> r.values).toList(); }

  /** Whether a LIKE pattern (\ escapes) matches the name, ignoring case; a null pattern matches all. */
  private static boolean like(String pattern, String name) {
    if (pattern == null)
      return true;
    StringBuilder regex = new StringBuilder("(?is)");
    for (int i = 0; i < pattern.length(); i++) {
      char c = pattern.charAt(i);
      regex.append(c == '%' ? ".*" : c == '_' ? "." : Pattern.quote(String.valueOf(c == '\\' && i + 1 < pattern.length() ? pattern.charAt(++i) : c)));
    }
    return name.matches(regex.toString());
  }

  private ResultSet result(String columns, Callable<List<Object[]>> rows) throws SQLException {
    String[] names = columns.split(",");
    Column[] c = new Column[names.length];
    for (int i = 0; i < c.length; i++) {
      String[] n = names[i].split(":");
      c[i] = new Column(n[0], true, n.length == 1 ? new TdsType(TdsType.NVARCHAR, 8000, 0, 0) : new TdsType(n[1].equals("1") ? TdsType.BITN : TdsType.INTN, Integer.parseInt(n[1]), 0, 0));
    }
    try {
      return connection.factory().createResultSet(new Result(c, rows.call(), -1), connection);
    } catch (Exception e) {
      throw Errors.wrap(e);
    }
  }

  public boolean allProceduresAreCallable() { return true; }
  public boolean allTablesAreSelectable() { return true; }
  public String getURL() { return null; }
  public String getUserName() { return connection.settings().value("User"); }
  public boolean isReadOnly() { return false; }
  public boolean nullsAreSortedHigh() { return false; }
  public boolean nullsAreSortedLow() { return true; }
  public boolean nullsAreSortedAtStart() { return false; }
  public boolean nullsAreSortedAtEnd() { return false; }
  public boolean usesLocalFiles() { return false; }
  public boolean usesLocalFilePerTable() { return false; }
  public boolean supportsMixedCaseIdentifiers() { return false; }
  public boolean storesUpperCaseIdentifiers() { return false; }
  public boolean storesLowerCaseIdentifiers() { return false; }
  public boolean storesMixedCaseIdentifiers() { return true; }
  public boolean supportsMixedCaseQuotedIdentifiers() { return false; }
  public boolean storesUpperCaseQuotedIdentifiers() { return false; }
  public boolean storesLowerCaseQuotedIdentifiers() { return false; }
  public boolean storesMixedCaseQuotedIdentifiers() { return true; }
  public String getIdentifierQuoteString() { return "\""; }
  public String getSQLKeywords() {
    return "BACKUP,BREAK,BROWSE,BULK,CHECKPOINT,CLUSTERED,COMPUTE,CONTAINSTABLE,DBCC,DENY,DISK,DISTRIBUTED,DUMP,ERRLVL,EXIT,FILE,FILLFACTOR,"
        + "FREETEXT,FREETEXTTABLE,HOLDLOCK,IDENTITY_INSERT,IDENTITYCOL,KILL,LINENO,LOAD,NOCHECK,NONCLUSTERED,OFFSETS,OPENDATASOURCE,OPENQUERY,"
        + "OPENROWSET,OPENXML,PERCENT,PIVOT,PLAN,PRINT,PROC,RAISERROR,READTEXT,RECONFIGURE,REPLICATION,RESTORE,REVERT,ROWCOUNT,ROWGUIDCOL,RULE,"
        + "SAVE,SETUSER,SHUTDOWN,STATISTICS,TEXTSIZE,TOP,TRAN,TRUNCATE,TSEQUAL,UNPIVOT,UPDATETEXT,USE,WAITFOR,WRITETEXT";
  }
  public String getNumericFunctions() { return "ABS,ACOS,ASIN,ATAN,CEILING,COS,COT,DEGREES,EXP,FLOOR,LOG,LOG10,PI,POWER,RADIANS,RAND,ROUND,SIGN,SIN,SQRT,TAN"; }
  public String getStringFunctions() { return "ASCII,CHAR,CONCAT,DIFFERENCE,LEFT,LOWER,LTRIM,REPLACE,RIGHT,RTRIM,SOUNDEX,SPACE,SUBSTRING,UPPER"; }
  public String getSystemFunctions() { return ""; }
  public String getTimeDateFunctions() { return "MONTH,YEAR"; }
  public String getSearchStringEscape() { return "\\"; }
  public String getExtraNameCharacters() { return "$#@"; }
  public boolean supportsAlterTableWithAddColumn() { return true; }
  public boolean supportsAlterTableWithDropColumn() { return true; }
  public boolean supportsColumnAliasing() { return true; }
  public boolean nullPlusNonNullIsNull() { return true; }
  public boolean supportsConvert() { return false; }
  public boolean supportsConvert(int fromType, int toType) { return false; }
  public boolean supportsTableCorrelationNames() { return true; }
  public boolean supportsDifferentTableCorrelationNames() { return false; }
  public boolean supportsExpressionsInOrderBy() { return true; }
  public boolean supportsOrderByUnrelated() { return true; }
  public boolean supportsGroupBy() { return true; }
  public boolean supportsGroupByUnrelated() { return true; }
  public boolean supportsGroupByBeyondSelect() { return true; }
  public boolean supportsLikeEscapeClause() { return true; }
  public boolean supportsMultipleResultSets() { return true; }
  public boolean supportsMultipleTransactions() { return true; }
  public boolean supportsNonNullableColumns() { return true; }
  public boolean supportsMinimumSQLGrammar() { return true; }
  public boolean supportsCoreSQLGrammar() { return true; }
  public boolean supportsExtendedSQLGrammar() { return false; }
  public boolean supportsANSI92EntryLevelSQL() { return true; }
  public boolean supportsANSI92IntermediateSQL() { return false; }
  public boolean supportsANSI92FullSQL() { return false; }
  public boolean supportsIntegrityEnhancementFacility() { return true; }
  public boolean supportsOuterJoins() { return true; }
  public boolean supportsFullOuterJoins() { return true; }
  public boolean supportsLimitedOuterJoins() { return true; }
  public String getSchemaTerm() { return "schema"; }
  public String getProcedureTerm() { return "stored procedure"; }
  public String getCatalogTerm() { return "database"; }
  public boolean isCatalogAtStart() { return true; }
  public String getCatalogSeparator() { return "."; }
  public boolean supportsSchemasInDataManipulation() { return true; }
  public boolean supportsSchemasInProcedureCalls() { return true; }
  public boolean supportsSchemasInTableDefinitions() { return true; }
  public boolean supportsSchemasInIndexDefinitions() { return true; }
  public boolean supportsSchemasInPrivilegeDefinitions() { return true; }
  public boolean supportsCatalogsInDataManipulation() { return true; }
  public boolean supportsCatalogsInProcedureCalls() { return true; }
  public boolean supportsCatalogsInTableDefinitions() { return true; }
  public boolean supportsCatalogsInIndexDefinitions() { return true; }
  public boolean supportsCatalogsInPrivilegeDefinitions() { return true; }
  public boolean supportsPositionedDelete() { return false; }
  public boolean supportsPositionedUpdate() { return false; }
  public boolean supportsSelectForUpdate() { return false; }
  public boolean supportsStoredProcedures() { return true; }
  public boolean supportsSubqueriesInComparisons() { return true; }
  public boolean supportsSubqueriesInExists() { return true; }
  public boolean supportsSubqueriesInIns() { return true; }
  public boolean supportsSubqueriesInQuantifieds() { return true; }
  public boolean supportsCorrelatedSubqueries() { return true; }
  public boolean supportsUnion() { return true; }
  public boolean supportsUnionAll() { return true; }
  public boolean supportsOpenCursorsAcrossCommit() { return true; }
  public boolean supportsOpenCursorsAcrossRollback() { return true; }
  public boolean supportsOpenStatementsAcrossCommit() { return true; }
  public boolean supportsOpenStatementsAcrossRollback() { return true; }
  public int getMaxBinaryLiteralLength() { return 0; }
  public int getMaxCharLiteralLength() { return 0; }
  public int getMaxColumnNameLength() { return 128; }
  public int getMaxColumnsInGroupBy() { return 0; }
  public int getMaxColumnsInIndex() { return 32; }
  public int getMaxColumnsInOrderBy() { return 0; }
  public int getMaxColumnsInSelect() { return 4096; }
  public int getMaxColumnsInTable() { return 1024; }
  public int getMaxConnections() { return 32767; }
  public int getMaxCursorNameLength() { return 128; }
  public int getMaxIndexLength() { return 1700; }
  public int getMaxSchemaNameLength() { return 128; }
  public int getMaxProcedureNameLength() { return 128; }
  public int getMaxCatalogNameLength() { return 128; }
  public int getMaxRowSize() { return 8060; }
  public boolean doesMaxRowSizeIncludeBlobs() { return false; }
  public int getMaxStatementLength() { return 0; }
  public int getMaxStatements() { return 0; }
  public int getMaxTableNameLength() { return 128; }
  public int getMaxTablesInSelect() { return 256; }
  public int getMaxUserNameLength() { return 128; }
  public int getDefaultTransactionIsolation() { return Connection.TRANSACTION_READ_COMMITTED; }
  public boolean supportsTransactions() { return true; }
  public boolean supportsTransactionIsolationLevel(int level) { return level == Connection.TRANSACTION_READ_COMMITTED; }
  public boolean supportsDataDefinitionAndDataManipulationTransactions() { return true; }
  public boolean supportsDataManipulationTransactionsOnly() { return false; }
  public boolean dataDefinitionCausesTransactionCommit() { return false; }
  public boolean dataDefinitionIgnoredInTransactions() { return false; }
  public ResultSet getProcedures(String catalog, String schema, String procedure) throws SQLException {
    return result("PROCEDURE_CAT,PROCEDURE_SCHEM,PROCEDURE_NAME,RESERVED1,RESERVED2,RESERVED3,REMARKS,PROCEDURE_TYPE:2,SPECIFIC_NAME", () -> values(meta().getProcedures(catalog, schema, procedure)));
  }
  public ResultSet getProcedureColumns(String catalog, String schema, String procedure, String column) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getTables(String catalog, String schema, String table, String[] types) throws SQLException { return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,TABLE_TYPE,REMARKS,TYPE_CAT,TYPE_SCHEM,TYPE_NAME,SELF_REFERENCING_COL_NAME,REF_GENERATION", () -> values(meta().getTableTypes(catalog, schema, table, types))); }
  public ResultSet getSchemas() throws SQLException { return getSchemas(null, null); }
  public ResultSet getCatalogs() throws SQLException { return result("TABLE_CAT", () -> values(meta().getCatalogs(null))); }
  public ResultSet getTableTypes() throws SQLException { return result("TABLE_TYPE", () -> List.of(new Object[] {"TABLE"}, new Object[] {"VIEW"})); }
  public ResultSet getColumns(String catalog, String schema, String table, String column) throws SQLException {
    return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,DATA_TYPE:4,TYPE_NAME,COLUMN_SIZE:4,BUFFER_LENGTH:4,DECIMAL_DIGITS:4,"
      + "NUM_PREC_RADIX:4,NULLABLE:4,REMARKS,COLUMN_DEF,SQL_DATA_TYPE:4,SQL_DATETIME_SUB:4,CHAR_OCTET_LENGTH:4,ORDINAL_POSITION:4,IS_NULLABLE,"
      + "SCOPE_CATALOG,SCOPE_SCHEMA,SCOPE_TABLE,SOURCE_DATA_TYPE:2,IS_AUTOINCREMENT,IS_GENERATEDCOLUMN", () -> values(meta().getColumns(catalog, schema, table)).stream().filter(r -> like(column, (String) r[3])).toList());
  }
  public ResultSet getColumnPrivileges(String catalog, String schema, String table, String column) throws SQLException {
    return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME," + PRIVILEGES, () -> values(meta().getColumnPrivileges(catalog, schema, table)).stream().filter(r -> like(column, (String) r[3])).toList());
  }
  public ResultSet getTablePrivileges(String catalog, String schema, String table) throws SQLException { return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME," + PRIVILEGES, () -> values(meta().getTablePrivileges(catalog, schema, table))); }
  public ResultSet getBestRowIdentifier(String catalog, String schema, String table, int scope, boolean nullable) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getVersionColumns(String catalog, String schema, String table) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getPrimaryKeys(String catalog, String schema, String table) throws SQLException { return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,COLUMN_NAME,KEY_SEQ:2,PK_NAME", () -> values(meta().getPrimaryKeys(catalog, schema, table))); }
  public ResultSet getImportedKeys(String catalog, String schema, String table) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getExportedKeys(String catalog, String schema, String table) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getCrossReference(String parentCatalog, String parentSchema, String parentTable, String foreignCatalog, String foreignSchema, String foreignTable) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getTypeInfo() throws SQLException {
    return result("TYPE_NAME,DATA_TYPE:4,PRECISION:4,LITERAL_PREFIX,LITERAL_SUFFIX,CREATE_PARAMS,NULLABLE:2,CASE_SENSITIVE:1,SEARCHABLE:2,UNSIGNED_ATTRIBUTE:1,"
        + "FIXED_PREC_SCALE:1,AUTO_INCREMENT:1,LOCAL_TYPE_NAME,MINIMUM_SCALE:2,MAXIMUM_SCALE:2,SQL_DATA_TYPE:4,SQL_DATETIME_SUB:4,NUM_PREC_RADIX:4", () -> values(meta().getTypeInfo()));
  }
  public ResultSet getIndexInfo(String catalog, String schema, String table, boolean unique, boolean approximate) throws SQLException {
    return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,NON_UNIQUE:1,INDEX_QUALIFIER,INDEX_NAME,TYPE:2,ORDINAL_POSITION:2,COLUMN_NAME,ASC_OR_DESC,CARDINALITY:8,PAGES:8,FILTER_CONDITION",
        () -> values(meta().getIndexes(catalog, schema, table, tableIndexOther)));
  }
  public boolean supportsResultSetType(int type) { return type == ResultSet.TYPE_FORWARD_ONLY; }
  public boolean supportsResultSetConcurrency(int type, int concurrency) { return type == ResultSet.TYPE_FORWARD_ONLY && concurrency == ResultSet.CONCUR_READ_ONLY; }
  public boolean ownUpdatesAreVisible(int type) { return false; }
  public boolean ownDeletesAreVisible(int type) { return false; }
  public boolean ownInsertsAreVisible(int type) { return false; }
  public boolean othersUpdatesAreVisible(int type) { return false; }
  public boolean othersDeletesAreVisible(int type) { return false; }
  public boolean othersInsertsAreVisible(int type) { return false; }
  public boolean updatesAreDetected(int type) { return false; }
  public boolean deletesAreDetected(int type) { return false; }
  public boolean insertsAreDetected(int type) { return false; }
  public boolean supportsBatchUpdates() { return true; }
  public ResultSet getUDTs(String catalog, String schema, String type, int[] types) throws SQLException { throw Errors.notSupported(); }
  public Connection getConnection() { return connection.connection; }
  public boolean supportsSavepoints() { return false; }
  public boolean supportsNamedParameters() { return false; }
  public boolean supportsMultipleOpenResults() { return false; }
  public boolean supportsGetGeneratedKeys() { return false; }
  public ResultSet getSuperTypes(String catalog, String schema, String type) throws SQLException {
    return result("TYPE_CAT,TYPE_SCHEM,TYPE_NAME,SUPERTYPE_CAT,SUPERTYPE_SCHEM,SUPERTYPE_NAME", () -> values(meta().getSuperTypes(catalog, schema, type)));
  }
  public ResultSet getSuperTables(String catalog, String schema, String table) throws SQLException { return result("TABLE_CAT,TABLE_SCHEM,TABLE_NAME,SUPERTABLE_NAME", () -> values(meta().getSuperTables(catalog, schema, table))); }
  public ResultSet getAttributes(String catalog, String schema, String type, String attribute) throws SQLException { throw Errors.notSupported(); }
  public boolean supportsResultSetHoldability(int holdability) { return holdability == ResultSet.HOLD_CURSORS_OVER_COMMIT; }
  public int getResultSetHoldability() { return ResultSet.HOLD_CURSORS_OVER_COMMIT; }
  public int getDatabaseMajorVersion() throws SQLException { return Integer.parseInt(getDatabaseProductVersion().split("\\.")[0]); }
  public int getDatabaseMinorVersion() throws SQLException { return Integer.parseInt(getDatabaseProductVersion().split("\\.")[1]); }
  public int getJDBCMajorVersion() { return 4; }
  public int getJDBCMinorVersion() { return 2; }
  public int getSQLStateType() { return sqlStateSQL; }
  public boolean locatorsUpdateCopy() { return false; }
  public boolean supportsStatementPooling() { return false; }
  public RowIdLifetime getRowIdLifetime() { return RowIdLifetime.ROWID_UNSUPPORTED; }
  /** While a schema definition is set (ConnectionSettings.setDefinition), its schemas are the answer. */
  public ResultSet getSchemas(String catalog, String schema) throws SQLException {
    SchemaSource definition = connection.settings().definition();
    return result("TABLE_SCHEM,TABLE_CATALOG", () -> definition == null ? values(meta().getSchemas(catalog, schema))
        : definition.listSchemas().stream().filter(s -> like(catalog, connection.catalog()) && like(schema, s)).map(s -> new Object[] {s, connection.catalog()}).toList());
  }
  public boolean supportsStoredFunctionsUsingCallSyntax() { return false; }
  public boolean autoCommitFailureClosesAllResultSets() { return false; }
  public ResultSet getClientInfoProperties() throws SQLException { return result("NAME,MAX_LEN:4,DEFAULT_VALUE,DESCRIPTION", List::of); }
  /** The functions registered with SQLConnection.registerFunction, then the server's. */
  public ResultSet getFunctions(String catalog, String schema, String function) throws SQLException {
    return result("FUNCTION_CAT,FUNCTION_SCHEM,FUNCTION_NAME,REMARKS,FUNCTION_TYPE:2,SPECIFIC_NAME", () -> Stream.concat(
        RegisteredFunctions.functions.stream().filter(f -> Stream.of(catalog, schema).allMatch(p -> p == null || p.isEmpty()) && like(function, f.name)).map(f -> new Object[] {null, null, f.name, f.description, functionResultUnknown, f.name}),
        values(meta().getProcedures(catalog, schema, function)).stream().filter(r -> r[7].equals(procedureReturnsResult)).map(r -> new Object[] {r[0], r[1], r[2], r[6], functionNoTable, r[8]})).toList());
  }
  public ResultSet getFunctionColumns(String catalog, String schema, String function, String column) throws SQLException { throw Errors.notSupported(); }
  public ResultSet getPseudoColumns(String catalog, String schema, String table, String column) throws SQLException { throw Errors.notSupported(); }
  public boolean generatedKeyAlwaysReturned() { return false; }
  public <T> T unwrap(Class<T> iface) throws SQLException { return Errors.unwrap(this, iface); }
  public boolean isWrapperFor(Class<?> iface) throws SQLException { return iface.isInstance(this); }
}
