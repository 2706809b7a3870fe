package graph.layout.order;

import java.util.Collections;
import java.util.List;

/**
 * Sorts OrderEntry lists by their order.
 */
class EntrySorter {
    void sort(final List<OrderEntry> entries) {
        // Collections.sort is stable, so entries of equal order keep their relative order.
        Collections.sort(entries, new FieldComparator(this));
    }
}
