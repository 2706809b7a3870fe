package app.table;

/**
 * Base of the animations: keeps the change listener, and tells the listener when a
 * run starts (update) and ends (reset). setProgress moves the run between fraction 0 and 1.
 */
public abstract class Animation {
    /** Told about each run; may be null. */
    final ItemListener change;

    protected Animation(final ItemListener change, final long duration) {
        this.change = change;
    }

    /** Starts a run. */
    public void update() {
        // A null listener makes runs silent; update() and reset() still return normally.
        if (change != null) {
            change.itemSelected();
        }
    }

    /**
     * 0 is the start of a run and 1 its end.
     */
    public abstract void setProgress(double fraction);

    /** Ends a run. */
    public void reset() {
        if (change != null) {
            change.itemDeselected();
        }
    }
}
