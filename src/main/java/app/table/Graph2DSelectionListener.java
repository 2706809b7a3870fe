package app.table;

public interface Graph2DSelectionListener {
}
