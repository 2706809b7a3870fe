package app.layout;

import app.graph.Alignment;
import app.graph.NodeEntry;

/**
 * Orders entries by the alignment of their node: leading first,
 * then centered, then the rest.
 */
final class PrioritizedItem implements Comparable {

    br branch;
    int priority;

    // ctor
    private PrioritizedItem(
        final NodeEntry item, final int p) {

        branch = item;
        this.priority = p;
    }

    // inherit docs
    public int compareTo(final Object obj) {

        // Comparing against any other type throws ClassCastException.
        final PrioritizedItem ld = (PrioritizedItem)obj;
        final Alignment a
            = branch.getAlignment();
        final Alignment b
            = ld.branch.getAlignment();

        // The ranks are leading -1, centred 0 and other 1, so the difference sorts ascending.
        // Leading against other gives -2, and the small values cannot overflow.
        int a2;
        if (a.isLeading()) {
            a2 = -1;
        }
        else if (a.isCentered()) {
            a2 = 0;
        }
        else {
            a2 = 1;
        }

        int b2;
        if (b.isLeading()) {
            b2 = -1;
        }
        else if (b.isCentered()) {
            b2 = 0;
        }
        else {
            b2 = 1;
        }

        return a2 - b2;
    }
}
