package app.table;

public class LineStyle {
}
