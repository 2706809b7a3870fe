package graph.layout;

/**
 * A node's frame.
 */
public interface NodeLayout {
    /**
     * Only x and width are exposed, which is enough for horizontal placement.
     */
    double getX();

    double getWidth();
}
