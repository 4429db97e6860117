package GalviVia;

/** One row of a catalog answer: its values in the column order of java.sql.DatabaseMetaData. */
public class Row {
    public Object[] values;
}
