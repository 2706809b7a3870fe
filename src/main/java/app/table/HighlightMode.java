package app.table;

public class HighlightMode {
}
