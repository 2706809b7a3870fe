package app.table;

public class Graph2DSelectionEvent {
}
