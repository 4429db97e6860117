package GalviVia;

class CatalogRow {
}
