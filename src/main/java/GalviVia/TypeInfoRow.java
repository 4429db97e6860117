package GalviVia;

class TypeInfoRow {
}
