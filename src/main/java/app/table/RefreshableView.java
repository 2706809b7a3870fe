package app.table;

/**
 * A view of an editor graph that can be told to show the graph anew.
 */
public interface RefreshableView {
    /**
     * SelectionEditor.refresh calls this on every view added with addView.
     */
    void refresh();
}
