package app.table;

public class DragMode {
}
