package app.table;

/**
 * Told when the selection of an editor graph changes.
 */
public interface Graph2DSelectionListener {
    /**
     * Called for each selection change of the editor graph.
     */
    void onGraph2DSelectionEvent(Graph2DSelectionEvent ev);
}
