package app.table;

public class Curve {
}
