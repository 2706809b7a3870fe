package app.table;

public class EdgeView {
}
