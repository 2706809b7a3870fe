package app.table;

/**
 * A change of the selection of an editor graph.
 */
public class Graph2DSelectionEvent {
    private final SelectionEditor graph;

    public Graph2DSelectionEvent(SelectionEditor graph) {
        this.graph = graph;
    }

    /**
     * The editor graph whose selection changed.
     */
    public SelectionEditor getGraph() {
        return graph;
    }
}
