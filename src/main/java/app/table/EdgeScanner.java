package app.table;

public class EdgeScanner {
}
