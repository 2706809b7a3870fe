package app.table;

public class ShapeBase {
}
