package app.table;

import b.reflect.GraphListener;

/**
 * A mode that keeps a graph listener on the view's editor, repainting on graph changes, and
 * follows the view to a new editor.
 */
public class EditMode extends ViewMode {
    private GraphListener listener;
    private final EditorChangeListener editorListener = new EditorChangeListener(this);

    public void activate(boolean active) {
        super.activate(active);
        if (active) {
            // Editor changes are followed only while the mode is active.
            view.addPropertyChangeListener("Editor", editorListener);
            refresh();
        } else {
            view.removePropertyChangeListener("Editor", editorListener);
            if (listener != null) {
                view.getEditor().removeListener(listener);
                // Cleared so the next activation hooks a new listener.
                listener = null;
            }
        }
    }

    /** Hooks a graph listener to the current editor if none is hooked, and repaints. */
    public void refresh() {
        // At most one listener is hooked; further calls only repaint.
        if (listener == null) {
            listener = new GraphListener() {
                public void onGraphEvent(b.reflect.GraphEvent ev) {
                    view.updateView();
                }
            };
            view.getEditor().addGraphListener(listener);
        }
        // Repaints whether or not a listener was just added.
        view.updateView();
    }

    static GraphListener getListener(EditMode mode) {
        return mode.listener;
    }

    static void setListener(EditMode mode, GraphListener listener) {
        mode.listener = listener;
    }
}
