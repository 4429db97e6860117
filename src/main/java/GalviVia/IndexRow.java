package GalviVia;

class IndexRow {
}
