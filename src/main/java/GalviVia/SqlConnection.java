package GalviVia;

class SqlConnection {
  DatabaseMetadata getMetadata() {
    throw new UnsupportedOperationException("Catalog, schema definition, registered functions (J7, J19, J21)");
  }
}
