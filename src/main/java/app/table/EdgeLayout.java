package app.table;

public class EdgeLayout {
}
