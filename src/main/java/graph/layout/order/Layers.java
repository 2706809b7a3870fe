package graph.layout.order;

/**
 * An ordered sequence of layers.
 */
public interface Layers {
    /** Inserts a new empty layer of the given type at the index and returns it. */
    Layer insertLayer(byte type, int index);

    /**
     * Index 0 is the first layer. DefaultLayers throws for an index out of range.
     */
    Layer getLayer(int index);

    int size();
}
