package app.table;

public class DrawingView {
}
