package GalviVia;

class TablePrivilegeRow {
}
