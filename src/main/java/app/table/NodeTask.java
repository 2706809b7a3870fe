package app.table;

/**
 * An undoable change of one node: activate does it, deactivate takes it back.
 */
public abstract class NodeTask {
    public abstract void activate();

    /**
     * Takes back what activate did; meant to be called after activate.
     */
    public abstract void deactivate();
}
