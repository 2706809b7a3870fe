package graph.base;

import java.util.List;

/**
 * One place in a list, linked to the next one.
 */
public class ListCell {
    private final List list;
    private final int index;

    public ListCell(final List list, final int index) {
        this.list = list;
        this.index = index;
    }

    public Object getValue() {
        // The list is read on each call, so changes to it show here. An index past the end throws.
        return this.list.get(this.index);
    }

    /** The following cell, or null at the end. */
    public ListCell next() {
        // Each step makes a new cell. With size 3, index 2 gives null.
        return (this.index + 1 < this.list.size()) ? new ListCell(this.list, this.index + 1) : null;
    }
}
