package app.table;

/**
 * Decorates a node realizer when its configuration is set.
 */
public interface NodeDecorator {
    /**
     * Called when the realizer's configuration is set.
     */
    void decorate(NodeRealizer realizer);
}
