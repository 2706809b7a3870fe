package app.table;

import java.util.ArrayList;
import java.util.List;

/**
 * A tool over a canvas view: keeps its listeners, the workspaces and items attached to it while
 * they are shown, and refreshes the view.
 */
public class InteractionTool {
    final CanvasView view;
    /**
     * Listeners of any type; duplicates are kept.
     */
    final List<Object> listeners = new ArrayList<Object>();
    final List<Workspace> workspaces = new ArrayList<Workspace>();
    final List<ShapeItem> items = new ArrayList<ShapeItem>();

    public InteractionTool(final CanvasView view) {
        this.view = view;
    }

    public void addListener(final Object listener) {
        listeners.add(listener);
    }

    void attach(final Workspace workspace) {
        workspaces.add(workspace);
    }

    void detach(final Workspace workspace) {
        // Removes only the first equal entry, so a workspace attached twice stays attached once.
        workspaces.remove(workspace);
    }

    void addItem(final ShapeItem item) {
        items.add(item);
    }

    void removeItem(final ShapeItem item) {
        items.remove(item);
    }

    /** Repaints the view. */
    public void refresh() {
        view.refreshView();
    }
}
