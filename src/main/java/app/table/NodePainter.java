package app.table;

public class NodePainter {
}
