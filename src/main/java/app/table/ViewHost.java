/*
 * Keeps one current view and notifies the listeners, in the order they were added, whenever it is
 * set, even when it is set to the same view.
 */
package app.table;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current view and tells its listeners when it changes.
 */
public class ViewHost {
    private final List<ViewListener> listeners = new ArrayList<ViewListener>();
    private View currentView;

    public ViewHost(View view) {
        currentView = view;
    }

    public View getCurrentView() {
        return currentView;
    }

    public void setCurrentView(View view) {
        currentView = view;
        // Iterating over a copy lets listeners add or remove listeners inside the callback without
        // a ConcurrentModificationException.
        for (ViewListener listener : new ArrayList<ViewListener>(listeners)) {
            listener.currentViewChanged(view);
        }
    }

    public void addViewListener(ViewListener listener) {
        listeners.add(listener);
    }

    public void removeViewListener(ViewListener listener) {
        listeners.remove(listener);
    }
}
