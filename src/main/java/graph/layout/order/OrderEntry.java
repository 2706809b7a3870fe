package graph.layout.order;

/**
 * An entry sorted by its order.
 */
class OrderEntry {
    /**
     * The order is fixed at construction.
     */
    final int order;

    OrderEntry(final int order) {
        this.order = order;
    }
}
