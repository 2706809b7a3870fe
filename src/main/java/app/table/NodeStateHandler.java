package app.table;

import app.reflect.RenderRequest;

/**
 * Told when a node is added to a change (its state recorded) and when it is removed (restored).
 */
public interface NodeStateHandler {
    void addNode(RenderRequest node);

    /**
     * Undoes addNode for the same node by restoring the state recorded then.
     */
    void removeNode(RenderRequest node);
}
