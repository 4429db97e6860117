package GalviVia;

class TableTypeRow {
}
