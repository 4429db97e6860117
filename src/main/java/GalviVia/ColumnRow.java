package GalviVia;

class ColumnRow {
}
