/*
 * Orders OrderEntry objects ascending by their order field; any other argument type fails the cast
 * with ClassCastException.
 */
package graph.layout.order;

import graph.util.Comparisons;
import java.util.Comparator;

class FieldComparator implements Comparator {
    private final EntrySorter owner;

    FieldComparator(final EntrySorter owner) {
        this.owner = owner;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        return Comparisons.compare(((OrderEntry)o).order, ((OrderEntry)o2).order);
    }
}
