package app.table;

public class ShapePickTarget {
}
