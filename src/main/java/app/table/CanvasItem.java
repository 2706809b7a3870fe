package app.table;

public class CanvasItem {
}
