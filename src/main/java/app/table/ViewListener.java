package app.table;

/**
 * Told when the current view of a ViewHost changes.
 */
public interface ViewListener {
    /**
     * newView is already the host's current view when this is called.
     */
    void currentViewChanged(View newView);
}
