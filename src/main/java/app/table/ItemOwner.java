package app.table;

/**
 * Holds the listener told when one of its items is selected or deselected; null for none.
 */
public class ItemOwner {
    Listener listener;

    /**
     * Keeps one listener; a new one replaces it and null removes it.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Told of selection changes of the items. */
    public interface Listener {
        void onItemSelected(DebugFlags item);

        void onItemDeselected(DebugFlags item);
    }
}
