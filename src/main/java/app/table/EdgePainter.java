package app.table;

public class EdgePainter {
}
