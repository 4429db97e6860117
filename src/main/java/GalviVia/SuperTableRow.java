package GalviVia;

class SuperTableRow {
}
