/*
 * Ranks an entry as -1 if its alignment is leading, 0 if centered and 1 otherwise, and compares
 * entries by that rank.
 */
package app.layout;

import app.graph.Alignment;
import app.graph.NodeEntry;

/**
 * Orders entries by the alignment of their node: leading first,
 * then centered, then the rest.
 */
final class PrioritizedItem implements Comparable {

    AlignedEntry entry;
    int priority;

    // ctor
    private PrioritizedItem(
        final NodeEntry item, final int p) {

        entry = item;
        this.priority = p;
    }

    // inherit docs
    public int compareTo(final Object obj) {

        final PrioritizedItem other = (PrioritizedItem)obj;
        final Alignment a
            = entry.getAlignment();
        final Alignment b
            = other.entry.getAlignment();

        int rankA;
        if (a.isLeading()) {
            rankA = -1;
        }
        else if (a.isCentered()) {
            rankA = 0;
        }
        else {
            rankA = 1;
        }

        int rankB;
        if (b.isLeading()) {
            rankB = -1;
        }
        else if (b.isCentered()) {
            rankB = 0;
        }
        else {
            rankB = 1;
        }

        // Only the sign of the rank difference counts: leading against trailing gives -1 - 1 = -2,
        // and equal alignments give 0.
        return rankA - rankB;
    }
}
