package app.table;

public class RectangleRenderer {
}
