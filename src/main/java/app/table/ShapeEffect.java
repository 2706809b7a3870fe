package app.table;

public class ShapeEffect {
}
