package GalviVia;

import java.sql.Connection;

/** The JDBC connection the catalog queries run on. */
class SqlConnection {
    final Connection connection;

    SqlConnection(Connection connection) {
        this.connection = connection;
    }

    DatabaseMetadata getMetadata() {
        return new DatabaseMetadata();
    }
}
