package app.reflect;

/**
 * A graph whose nodes can be hidden and shown again.
 */
public interface Graph {
    /**
     * A hidden node can be brought back with showNode.
     */
    void hideNode(RenderRequest node);

    void showNode(RenderRequest node);

    NodeCursor nodeCursor();

    NodeMap getNodeMap(Object key);
}
