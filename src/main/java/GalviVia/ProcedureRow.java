package GalviVia;

class ProcedureRow {
}
