package graph.layout;

/**
 * An item with a decoration and a fixed index.
 */
public interface DecoratedItem {
    Decoration getDecoration();

    /**
     * The index is fixed for the item, so it can serve as a stable key.
     */
    int getIndex();
}
