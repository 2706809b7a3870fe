package app.table;

public class CanvasView {
}
