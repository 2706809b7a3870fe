package app.table;

public class ShapeHost {
}
