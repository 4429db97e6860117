/*
 * Answers the DatabaseMetaData catalog calls for SQL Server. Each query method builds SQL from
 * where() or the TABLE and KEYS constants and passes it to rows(), with its arguments in
 * placeholder order. rows() binds them, copies every result column into a Row's values array and
 * returns a typed array. Some methods then fill placeholder slots in Java or filter rows, and
 * getTypeInfo builds its rows from a fixed list without querying.
 */
package GalviVia;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Supplier;

/**
 * The catalog of a SQL Server connection, read from the server's INFORMATION_SCHEMA views. Each row
 * holds one row of the java.sql.DatabaseMetaData answer of the same name; patterns are LIKE
 * patterns with \ as escape, and a null pattern matches all.
 */
public class ServerMetadata extends MetadataProvider {
    /**
     * Three LIKE placeholders, bound in order from the catalog, schema and table arguments.
     */
    private static final String TABLE = where("TABLE_CATALOG", "TABLE_SCHEMA", "TABLE_NAME");
    /**
     * Joins each table constraint to its key columns. The string already ends in a WHERE clause,
     * so callers append their own conditions with AND.
     */
    private static final String KEYS = " FROM INFORMATION_SCHEMA.TABLE_CONSTRAINTS c JOIN INFORMATION_SCHEMA.KEY_COLUMN_USAGE k"
            + " ON k.CONSTRAINT_SCHEMA = c.CONSTRAINT_SCHEMA AND k.CONSTRAINT_NAME = c.CONSTRAINT_NAME"
            + where("c.TABLE_CATALOG", "c.TABLE_SCHEMA", "c.TABLE_NAME");
    /**
     * getTypeInfo splits this on commas, so a name such as table type may contain a space.
     */
    private static final String TYPES = "bigint,numeric,bit,smallint,decimal,smallmoney,money,int,tinyint,uniqueidentifier,"
            + "float,real,date,datetimeoffset,datetime2,smalldatetime,datetime,time,char,varchar,text,nchar,nvarchar,ntext,"
            + "binary,varbinary,image,timestamp,rowversion,xml,json,vector,table,hierarchyid,geography,geometry,sql_variant,"
            + "table type,sysname";

    public ServerMetadata(Connection connection) {
        super(new SqlConnection(connection), null, null);
    }

    /** The java.sql.Types code of a server type name. */
    public static int sqlType(String sqlTypeName) throws Exception {
        return SqlTypes.getSqlType(sqlTypeName);
    }

    /**
     * Builds one LIKE test per column with backslash as the escape. For example, where("A", "B")
     * gives WHERE A LIKE ? ESCAPE '\' AND B LIKE ? ESCAPE '\', so there is one placeholder per
     * column.
     */
    private static String where(String... columns) {
        return " WHERE " + String.join(" LIKE ? ESCAPE '\\' AND ", columns) + " LIKE ? ESCAPE '\\'";
    }

    /**
     * The patterns must match the query's placeholders in count and order. The empty type array
     * only supplies the runtime element type, so a query with no rows yields a zero-length array
     * of T.
     */
    private <T extends Row> T[] rows(T[] type, Supplier<T> row, String sql, String... patterns) throws Exception {
        List<T> rows = new ArrayList<>();
        try (PreparedStatement statement = connection.connection.prepareStatement(sql)) {
            // JDBC parameters are 1-based. A null pattern becomes %, which matches any non-null
            // value.
            for (int i = 0; i < patterns.length; i++)
                statement.setString(i + 1, patterns[i] == null ? "%" : patterns[i]);
            ResultSet result = statement.executeQuery();
            while (result.next()) {
                T r = row.get();
                // Sized from the result's column count, so values[i] holds SQL column i + 1.
                r.values = new Object[result.getMetaData().getColumnCount()];
                for (int i = 0; i < r.values.length; i++)
                    r.values[i] = result.getObject(i + 1);
                rows.add(r);
            }
        }
        return rows.toArray(type);
    }

    public ColumnRow[] getColumns(String catalogPattern, String schemaPattern, String tableNamePattern) throws Exception {
        // The 24 items follow the getColumns column order, and the NULL at item 5 is a slot for
        // DATA_TYPE. COLUMN_SIZE takes the character length, else the precision: varchar(50) gives
        // 50 and decimal(10,2) gives 10. NULLABLE is 1 for YES, else 0. ORDER BY 17 sorts columns
        // by ORDINAL_POSITION.
        ColumnRow[] rows = rows(new ColumnRow[0], ColumnRow::new, "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, NULL,"
                + " DATA_TYPE, CAST(COALESCE(CHARACTER_MAXIMUM_LENGTH, NUMERIC_PRECISION) AS INT), NULL, NUMERIC_SCALE,"
                + " NUMERIC_PRECISION_RADIX, CASE IS_NULLABLE WHEN 'YES' THEN 1 ELSE 0 END, NULL, COLUMN_DEFAULT, NULL, NULL,"
                + " CAST(CHARACTER_OCTET_LENGTH AS INT), ORDINAL_POSITION, IS_NULLABLE, NULL, NULL, NULL, NULL, '', ''"
                + " FROM INFORMATION_SCHEMA.COLUMNS" + TABLE + " ORDER BY 1, 2, 3, 17", catalogPattern, schemaPattern, tableNamePattern);
        // The view holds no JDBC type code, so it is computed from the type name in values[5] and
        // stored in values[4].
        for (ColumnRow row : rows)
            row.values[4] = SqlTypes.getSqlType((String) row.values[5]);
        return rows;
    }

    /** Functions report procedureReturnsResult, procedures procedureResultUnknown. */
    public ProcedureRow[] getProcedures(String catalogPattern, String schemaPattern, String nameFilter) throws Exception {
        return rows(new ProcedureRow[0], ProcedureRow::new, "SELECT ROUTINE_CATALOG, ROUTINE_SCHEMA, ROUTINE_NAME, NULL, NULL, NULL,"
                + " NULL, CASE ROUTINE_TYPE WHEN 'FUNCTION' THEN 2 ELSE 0 END, SPECIFIC_NAME FROM INFORMATION_SCHEMA.ROUTINES"
                + where("ROUTINE_CATALOG", "ROUTINE_SCHEMA", "ROUTINE_NAME") + " ORDER BY 1, 2, 3, 9", catalogPattern, schemaPattern, nameFilter);
    }

    /** The indexes behind primary key and unique constraints; type is the TYPE they report. */
    public IndexRow[] getIndexes(String catalog, String schema, String tableName, int type) throws Exception {
        // NON_UNIQUE is a constant 0 because only primary key and unique constraints are read.
        // Item 7 is a NULL slot for TYPE. The exact names are still bound as LIKE patterns, so a _
        // in a name also matches any character.
        IndexRow[] rows = rows(new IndexRow[0], IndexRow::new, "SELECT c.TABLE_CATALOG, c.TABLE_SCHEMA, c.TABLE_NAME, CAST(0 AS BIT),"
                + " NULL, c.CONSTRAINT_NAME, NULL, k.ORDINAL_POSITION, k.COLUMN_NAME, 'A', NULL, NULL, NULL" + KEYS
                + " AND c.CONSTRAINT_TYPE IN ('PRIMARY KEY', 'UNIQUE') ORDER BY 6, 8", catalog, schema, tableName);
        for (IndexRow row : rows)
            row.values[6] = type;
        return rows;
    }

    public IndexRow[] getPrimaryKeys(String catalog, String schema, String tableName) throws Exception {
        // KEY_SEQ comes from the key column's ordinal position, and rows are sorted by column
        // name, item 4.
        return rows(new IndexRow[0], IndexRow::new, "SELECT c.TABLE_CATALOG, c.TABLE_SCHEMA, c.TABLE_NAME, k.COLUMN_NAME,"
                + " k.ORDINAL_POSITION, c.CONSTRAINT_NAME" + KEYS + " AND c.CONSTRAINT_TYPE = 'PRIMARY KEY' ORDER BY 4", catalog, schema, tableName);
    }

    public TablePrivilegeRow[] getTablePrivileges(String catalogPattern, String schemaPattern, String tableNamePattern) throws Exception {
        return rows(new TablePrivilegeRow[0], TablePrivilegeRow::new, "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, GRANTOR, GRANTEE,"
                + " PRIVILEGE_TYPE, IS_GRANTABLE FROM INFORMATION_SCHEMA.TABLE_PRIVILEGES" + TABLE + " ORDER BY 1, 2, 3, 6",
                catalogPattern, schemaPattern, tableNamePattern);
    }

    public SchemaRow[] getSchemas(String catalog, String schemaPattern) throws Exception {
        // SCHEMA_NAME comes first to follow the getSchemas column order, while where() binds the
        // catalog before the schema pattern.
        return rows(new SchemaRow[0], SchemaRow::new, "SELECT SCHEMA_NAME, CATALOG_NAME FROM INFORMATION_SCHEMA.SCHEMATA"
                + where("CATALOG_NAME", "SCHEMA_NAME") + " ORDER BY 2, 1", catalog, schemaPattern);
    }

    /** SQL Server has no table or type hierarchies. */
    public SuperTableRow[] getSuperTables(String catalogPattern, String schemaPattern, String tableNamePattern) {
        return new SuperTableRow[0];
    }

    /** The tables and views (TABLE_TYPE TABLE or VIEW) whose type is in the filter, if one is given. */
    public TableTypeRow[] getTableTypes(String catalogPattern, String schemaPattern, String tableNamePattern, String[] typesFilter) throws Exception {
        // BASE TABLE is reported as TABLE, and every other TABLE_TYPE, such as VIEW, passes
        // through unchanged.
        TableTypeRow[] rows = rows(new TableTypeRow[0], TableTypeRow::new, "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME,"
                + " CASE TABLE_TYPE WHEN 'BASE TABLE' THEN 'TABLE' ELSE TABLE_TYPE END, NULL, NULL, NULL, NULL, NULL, NULL"
                + " FROM INFORMATION_SCHEMA.TABLES" + TABLE + " ORDER BY 4, 1, 2, 3", catalogPattern, schemaPattern, tableNamePattern);
        // The filter is applied after the query, with exact, case-sensitive equality on values[3].
        // A filter of {"TABLE"} keeps base tables, {"table"} keeps none, and an empty array
        // returns no rows.
        return typesFilter == null ? rows
                : Arrays.stream(rows).filter(r -> Arrays.asList(typesFilter).contains(r.values[3])).toArray(TableTypeRow[]::new);
    }

    public CatalogRow[] getCatalogs(String catalogPattern) throws Exception {
        // SCHEMATA has one row per schema, so DISTINCT keeps a catalog from repeating.
        return rows(new CatalogRow[0], CatalogRow::new, "SELECT DISTINCT CATALOG_NAME FROM INFORMATION_SCHEMA.SCHEMATA"
                + where("CATALOG_NAME") + " ORDER BY 1", catalogPattern);
    }

    /** The type names SqlTypes maps, nullable and searchable, ordered by JDBC type. */
    public TypeInfoRow[] getTypeInfo() throws Exception {
        List<TypeInfoRow> rows = new ArrayList<>();
        for (String name : TYPES.split(",")) {
            TypeInfoRow row = new TypeInfoRow();
            // Eighteen values in getTypeInfo order: NULLABLE 1, SEARCHABLE 3, NUM_PREC_RADIX 10,
            // and the name repeated as LOCAL_TYPE_NAME.
            row.values = new Object[] {name, SqlTypes.getSqlType(name), null, null, null, null, 1, false, 3, false, false, false, name,
                null, null, null, null, 10};
            rows.add(row);
        }
        // List.sort is stable, so names that share a JDBC code keep their order from TYPES.
        rows.sort(Comparator.comparing(r -> (Integer) r.values[1]));
        return rows.toArray(new TypeInfoRow[0]);
    }

    public SchemaRow[] getColumnPrivileges(String catalogPattern, String schemaPattern, String tableNamePattern) throws Exception {
        // ORDER BY 4, 7 sorts by column name, then by privilege type.
        return rows(new SchemaRow[0], SchemaRow::new, "SELECT TABLE_CATALOG, TABLE_SCHEMA, TABLE_NAME, COLUMN_NAME, GRANTOR, GRANTEE,"
                + " PRIVILEGE_TYPE, IS_GRANTABLE FROM INFORMATION_SCHEMA.COLUMN_PRIVILEGES" + TABLE + " ORDER BY 4, 7",
                catalogPattern, schemaPattern, tableNamePattern);
    }

    public SuperTableRow[] getSuperTypes(String catalogPattern, String schemaPattern, String tableNamePattern) {
        return new SuperTableRow[0];
    }
}
