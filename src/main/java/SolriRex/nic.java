package SolriRex;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.*;
import java.util.Calendar;
import java.util.Map;

public abstract class nic implements DatabaseMetaData {
  private static final String LATER = "Catalog, schema definition, registered functions (J7, J19, J21)";

  protected final kic connection;

  protected nic(kic connection) { this.connection = connection; }

  public boolean allProceduresAreCallable() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean allTablesAreSelectable() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getURL() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getUserName() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean isReadOnly() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean nullsAreSortedHigh() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean nullsAreSortedLow() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean nullsAreSortedAtStart() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean nullsAreSortedAtEnd() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean usesLocalFiles() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean usesLocalFilePerTable() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsMixedCaseIdentifiers() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean storesUpperCaseIdentifiers() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean storesLowerCaseIdentifiers() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean storesMixedCaseIdentifiers() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsMixedCaseQuotedIdentifiers() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean storesUpperCaseQuotedIdentifiers() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean storesLowerCaseQuotedIdentifiers() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean storesMixedCaseQuotedIdentifiers() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getIdentifierQuoteString() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getSQLKeywords() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getNumericFunctions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getStringFunctions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getSystemFunctions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getTimeDateFunctions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getSearchStringEscape() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getExtraNameCharacters() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsAlterTableWithAddColumn() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsAlterTableWithDropColumn() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsColumnAliasing() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean nullPlusNonNullIsNull() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsConvert() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsConvert(int a, int b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsTableCorrelationNames() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsDifferentTableCorrelationNames() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsExpressionsInOrderBy() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsOrderByUnrelated() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsGroupBy() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsGroupByUnrelated() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsGroupByBeyondSelect() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsLikeEscapeClause() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsMultipleResultSets() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsMultipleTransactions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsNonNullableColumns() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsMinimumSQLGrammar() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsCoreSQLGrammar() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsExtendedSQLGrammar() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsANSI92EntryLevelSQL() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsANSI92IntermediateSQL() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsANSI92FullSQL() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsIntegrityEnhancementFacility() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsOuterJoins() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsFullOuterJoins() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsLimitedOuterJoins() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getSchemaTerm() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getProcedureTerm() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getCatalogTerm() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean isCatalogAtStart() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public String getCatalogSeparator() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSchemasInDataManipulation() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSchemasInProcedureCalls() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSchemasInTableDefinitions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSchemasInIndexDefinitions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSchemasInPrivilegeDefinitions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsCatalogsInDataManipulation() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsCatalogsInProcedureCalls() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsCatalogsInTableDefinitions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsCatalogsInIndexDefinitions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsCatalogsInPrivilegeDefinitions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsPositionedDelete() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsPositionedUpdate() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSelectForUpdate() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsStoredProcedures() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSubqueriesInComparisons() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSubqueriesInExists() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSubqueriesInIns() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSubqueriesInQuantifieds() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsCorrelatedSubqueries() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsUnion() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsUnionAll() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsOpenCursorsAcrossCommit() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsOpenCursorsAcrossRollback() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsOpenStatementsAcrossCommit() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsOpenStatementsAcrossRollback() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxBinaryLiteralLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxCharLiteralLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxColumnNameLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxColumnsInGroupBy() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxColumnsInIndex() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxColumnsInOrderBy() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxColumnsInSelect() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxColumnsInTable() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxConnections() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxCursorNameLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxIndexLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxSchemaNameLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxProcedureNameLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxCatalogNameLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxRowSize() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean doesMaxRowSizeIncludeBlobs() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxStatementLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxStatements() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxTableNameLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxTablesInSelect() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getMaxUserNameLength() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getDefaultTransactionIsolation() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsTransactions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsTransactionIsolationLevel(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsDataDefinitionAndDataManipulationTransactions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsDataManipulationTransactionsOnly() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean dataDefinitionCausesTransactionCommit() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean dataDefinitionIgnoredInTransactions() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getProcedures(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getProcedureColumns(String a, String b, String c, String d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getTables(String a, String b, String c, String[] d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getSchemas() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getCatalogs() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getTableTypes() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getColumns(String a, String b, String c, String d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getColumnPrivileges(String a, String b, String c, String d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getTablePrivileges(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getBestRowIdentifier(String a, String b, String c, int d, boolean e) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getVersionColumns(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getPrimaryKeys(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getImportedKeys(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getExportedKeys(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getCrossReference(String a, String b, String c, String d, String e, String f) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getTypeInfo() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getIndexInfo(String a, String b, String c, boolean d, boolean e) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsResultSetType(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsResultSetConcurrency(int a, int b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean ownUpdatesAreVisible(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean ownDeletesAreVisible(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean ownInsertsAreVisible(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean othersUpdatesAreVisible(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean othersDeletesAreVisible(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean othersInsertsAreVisible(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean updatesAreDetected(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean deletesAreDetected(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean insertsAreDetected(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsBatchUpdates() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getUDTs(String a, String b, String c, int[] d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public Connection getConnection() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsSavepoints() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsNamedParameters() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsMultipleOpenResults() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsGetGeneratedKeys() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getSuperTypes(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getSuperTables(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getAttributes(String a, String b, String c, String d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsResultSetHoldability(int a) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getResultSetHoldability() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getDatabaseMajorVersion() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getDatabaseMinorVersion() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getJDBCMajorVersion() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getJDBCMinorVersion() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public int getSQLStateType() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean locatorsUpdateCopy() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsStatementPooling() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public RowIdLifetime getRowIdLifetime() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getSchemas(String a, String b) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean supportsStoredFunctionsUsingCallSyntax() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean autoCommitFailureClosesAllResultSets() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getClientInfoProperties() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getFunctions(String a, String b, String c) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getFunctionColumns(String a, String b, String c, String d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public ResultSet getPseudoColumns(String a, String b, String c, String d) throws SQLException { throw new UnsupportedOperationException(LATER); }
  public boolean generatedKeyAlwaysReturned() throws SQLException { throw new UnsupportedOperationException(LATER); }
  public <T> T unwrap(Class<T> a) throws SQLException { return wic.unwrap(this, a); }
  public boolean isWrapperFor(Class<?> a) throws SQLException { return a.isInstance(this); }
}
