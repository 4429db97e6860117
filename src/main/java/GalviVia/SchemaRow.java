package GalviVia;

class SchemaRow {
}
