/*
 * Copies the decoration and index of a DecoratedItem when constructed, and keeps a separate
 * mutable rank that starts equal to that index.
 */
package graph.layout.order;

import graph.layout.DecoratedItem;
import graph.layout.Decoration;

final class SnapshotRecord implements DecoratedItem {
    private final Decoration decoration;
    private final int index;
    /**
     * Package code may change rank freely, while getIndex keeps returning the copied index.
     */
    int rank;

    private SnapshotRecord(final DecoratedItem item) {
        this.decoration = item.getDecoration();
        this.rank = item.getIndex();
        this.index = item.getIndex();
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public Decoration getDecoration() {
        return this.decoration;
    }

    /**
     * Only code holding a SnapshotRecordAccess reaches the private constructor through here; the
     * argument is not read.
     */
    SnapshotRecord(final DecoratedItem item, final SnapshotRecordAccess access) {
        this(item);
    }

    static Decoration decorationOf(final SnapshotRecord snapshotRecord) {
        return snapshotRecord.decoration;
    }
}
