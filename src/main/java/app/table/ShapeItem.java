package app.table;

public class ShapeItem {
}
