package app.table;

public interface PortPainter {
}
