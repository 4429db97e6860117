/*
 * Base for catalog metadata sources over one connection. Subclasses answer the abstract catalog
 * queries as arrays of row objects. The static helpers convert raw values with null-tolerant
 * defaults, and the nested SqlTypes maps server type names to JDBC type codes and builds quoted
 * qualified names. The connection's metadata is read once in the constructor and kept for the life
 * of the provider.
 */
package GalviVia;

import java.util.ArrayList;
import java.util.List;

abstract class MetadataProvider {
    protected final SequenceInfo sequenceInfo;
    protected final SqlConnection connection;
    protected final OptionSet optionSet;
    protected final Integer unknownValue = -1;
    protected final DatabaseMetadata metadata;

    public MetadataProvider(SqlConnection connection, SequenceInfo sequenceInfo, OptionSet optionSet) {
        this.connection = connection;
        this.sequenceInfo = sequenceInfo;
        this.optionSet = optionSet;
        // Fetched once here, so subclasses see the metadata object the connection returned at
        // construction; a null connection fails at this point.
        this.metadata = connection.getMetadata();
    }

    abstract ColumnRow[] getColumns(String catalogPattern, String schemaPattern, String tableNamePattern) throws Exception;

    abstract ProcedureRow[] getProcedures(String catalogPattern, String schemaPattern, String nameFilter) throws Exception;

    /**
     * getIndexes is the one query that also takes an int type argument.
     */
    abstract IndexRow[] getIndexes(String catalog, String schema, String tableName, int type) throws Exception;

    abstract TablePrivilegeRow[] getTablePrivileges(String catalogPattern, String schemaPattern, String tableNamePattern) throws Exception;

    abstract SchemaRow[] getSchemas(String catalog, String schemaPattern) throws Exception;

    abstract SuperTableRow[] getSuperTables(String catalogPattern, String schemaPattern, String tableNamePattern) throws Exception;

    /**
     * getTableTypes alone takes a typesFilter array alongside its three name arguments.
     */
    abstract TableTypeRow[] getTableTypes(String catalogPattern, String schemaPattern, String tableNamePattern, String[] typesFilter) throws Exception;

    abstract CatalogRow[] getCatalogs(String catalogPattern) throws Exception;

    /**
     * getTypeInfo is the only query with no arguments.
     */
    abstract TypeInfoRow[] getTypeInfo() throws Exception;

    /**
     * getColumnPrivileges returns SchemaRow arrays and getSuperTypes returns SuperTableRow arrays,
     * the same row types as getSchemas and getSuperTables.
     */
    abstract SchemaRow[] getColumnPrivileges(String catalogPattern, String schemaPattern, String tableNamePattern) throws Exception;

    abstract SuperTableRow[] getSuperTypes(String catalogPattern, String schemaPattern, String tableNamePattern) throws Exception;

    /**
     * Null stays null; anything else becomes its toString text, so numbers and booleans come back
     * as text.
     */
    static String toStringOrNull(Object value) {
        return value != null ? value.toString() : null;
    }

    /**
     * A null value yields the default without any parsing; otherwise the value's text goes to
     * Strings.toBoolean with the same default.
     */
    static boolean toBoolean(Object value, boolean defaultValue) throws ExecutionException {
        return (value != null) ? Strings.toBoolean(value.toString(), defaultValue) : defaultValue;
    }

    /**
     * Same pattern for ints: toInt(null, 5) is 5 directly, and any other value's text is handed to
     * Strings.toInt with that default.
     */
    static int toInt(Object value, int defaultValue) throws ExecutionException {
        return (value != null) ? Strings.toInt(value.toString(), defaultValue) : defaultValue;
    }

    /**
     * Returns a flat list of name/value pairs rather than a map: three names, each followed by the
     * same string answer. For isContainer true the list is IsInsertable, true, IsUpdateable, true,
     * IsDeletable, true; for false each answer is the string false.
     */
    static List<String> getUpdatableFlags(boolean isContainer) {
        List<String> result = new ArrayList<>();
        String answer = isContainer ? "true" : "false";
        result.add("IsInsertable");
        result.add(answer);
        result.add("IsUpdateable");
        result.add(answer);
        result.add("IsDeletable");
        result.add(answer);
        return result;
    }

    /**
     * Static helpers for type names and identifiers that need no provider instance.
     */
    static class SqlTypes {

        /**
         * Wraps each non-null part in double quotes and joins the parts with dots, leaving no
         * empty segments for nulls. Catalog null, schema dbo, table T and column null give
         * "dbo"."T"; all four null give an empty string.
         */
        public static String qualifiedName(String catalog, String schema, String table, String column) {
            StringBuffer buffer = new StringBuffer();

            if (catalog != null)
                buffer.append("\"").append(catalog).append("\"");

            if (schema != null) {
                // The dot is added only when something already precedes, which is why a leading
                // null part produces no leading dot.
                if (buffer.length() > 0)
                    buffer.append(".");
                buffer.append("\"").append(schema).append("\"");
            }

            if (table != null) {
                if (buffer.length() > 0)
                    buffer.append(".");
                buffer.append("\"").append(table).append("\"");
            }

            if (column != null) {
                if (buffer.length() > 0)
                    buffer.append(".");
                buffer.append("\"").append(column).append("\"");
            }

            return buffer.toString();
        }

        /**
         * Maps a server type name to a java.sql.Types code through an ordered chain where the
         * first match wins. Plain names are compared case-insensitively against the raw argument,
         * so "INT" and "int identity" both give INTEGER. Names with no entry return -99 instead of
         * throwing, while cursor is the one name rejected with an error.
         */
        public static int getSqlType(String sqlTypeName) throws Exception {
            // The normalized form is used only for the parameterized numeric( and decimal( checks,
            // which must also end in " identity". Every other test uses the raw name, so a
            // parameterized name without that suffix, such as decimal(10,2), falls through to -99.
            String s = Strings.normalize(sqlTypeName);

            // Groups to know before adding entries: character, text, xml, json, vector, table and
            // sysname names report VARCHAR. binary, varbinary, image, hierarchyid, geography,
            // geometry and sql_variant report BINARY, and timestamp is grouped with rowversion as
            // BINARY. datetime, datetime2, smalldatetime and datetimeoffset report TIMESTAMP.
            // money, smallmoney, numeric and decimal report DECIMAL. bit reports BOOLEAN, float
            // and real report FLOAT, UniqueIdentifier reports CHAR and table type reports
            // JAVA_OBJECT.
            if (Strings.equalsIgnoreCase("bigint", sqlTypeName)
                    || Strings.equalsIgnoreCase("bigint identity", sqlTypeName))
                return java.sql.Types.BIGINT;
            else if (Strings.equalsIgnoreCase("numeric", sqlTypeName)
                    || Strings.equalsIgnoreCase("numeric identity", sqlTypeName)
                    || (s.startsWith("numeric(") && s.endsWith(" identity")))
                return java.sql.Types.DECIMAL;
            else if (Strings.equalsIgnoreCase("bit", sqlTypeName))
                return java.sql.Types.BOOLEAN;
            else if (Strings.equalsIgnoreCase("smallint", sqlTypeName)
                    || Strings.equalsIgnoreCase("smallint identity", sqlTypeName))
                return java.sql.Types.SMALLINT;
            else if (Strings.equalsIgnoreCase("decimal", sqlTypeName)
                    || Strings.equalsIgnoreCase("decimal identity", sqlTypeName)
                    || (s.startsWith("decimal(") && s.endsWith(" identity")))
                return java.sql.Types.DECIMAL;
            else if (Strings.equalsIgnoreCase("smallmoney", sqlTypeName))
                return java.sql.Types.DECIMAL;
            else if (Strings.equalsIgnoreCase("money", sqlTypeName))
                return java.sql.Types.DECIMAL;
            else if (Strings.equalsIgnoreCase("int", sqlTypeName)
                    || Strings.equalsIgnoreCase("int identity", sqlTypeName))
                return java.sql.Types.INTEGER;
            else if (Strings.equalsIgnoreCase("tinyint", sqlTypeName)
                    || Strings.equalsIgnoreCase("tinyint identity", sqlTypeName))
                return java.sql.Types.TINYINT;
            else if (Strings.equalsIgnoreCase("UniqueIdentifier", sqlTypeName))
                return java.sql.Types.CHAR;
            else if (Strings.equalsIgnoreCase("float", sqlTypeName))
                return java.sql.Types.FLOAT;
            else if (Strings.equalsIgnoreCase("real", sqlTypeName))
                return java.sql.Types.FLOAT;
            else if (Strings.equalsIgnoreCase("date", sqlTypeName))
                return java.sql.Types.DATE;
            else if (Strings.equalsIgnoreCase("datetimeoffset", sqlTypeName))
                return java.sql.Types.TIMESTAMP;
            else if (Strings.equalsIgnoreCase("datetime2", sqlTypeName))
                return java.sql.Types.TIMESTAMP;
            else if (Strings.equalsIgnoreCase("smalldatetime", sqlTypeName))
                return java.sql.Types.TIMESTAMP;
            else if (Strings.equalsIgnoreCase("datetime", sqlTypeName))
                return java.sql.Types.TIMESTAMP;
            else if (Strings.equalsIgnoreCase("time", sqlTypeName))
                return java.sql.Types.TIME;
            else if (Strings.equalsIgnoreCase("char", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("varchar", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("text", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("nchar", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("nvarchar", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("ntext", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("binary", sqlTypeName))
                return java.sql.Types.BINARY;
            else if (Strings.equalsIgnoreCase("varbinary", sqlTypeName))
                return java.sql.Types.BINARY;
            else if (Strings.equalsIgnoreCase("image", sqlTypeName))
                return java.sql.Types.BINARY;
            else if (Strings.equalsIgnoreCase("timestamp", sqlTypeName) || Strings.equalsIgnoreCase("rowversion", sqlTypeName))
                return java.sql.Types.BINARY;
            else if (Strings.equalsIgnoreCase("xml", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("json", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("vector", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("table", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("hierarchyid", sqlTypeName))
                return java.sql.Types.BINARY;
            else if (Strings.equalsIgnoreCase("geography", sqlTypeName) || Strings.equalsIgnoreCase("geometry", sqlTypeName))
                return java.sql.Types.BINARY;
            else if (Strings.equalsIgnoreCase("sql_variant", sqlTypeName))
                return java.sql.Types.BINARY;
            else if (Strings.equalsIgnoreCase("table type", sqlTypeName))
                return java.sql.Types.JAVA_OBJECT;
            else if (Strings.equalsIgnoreCase("sysname", sqlTypeName))
                return java.sql.Types.VARCHAR;
            else if (Strings.equalsIgnoreCase("cursor", sqlTypeName))
                throw Errors.create("The data type '{0}' is not supported.", sqlTypeName);
            else
                return -99; // no matching JDBC type
        }

    }
}
