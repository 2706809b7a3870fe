package app.table;

public class PointConstraint {
}
