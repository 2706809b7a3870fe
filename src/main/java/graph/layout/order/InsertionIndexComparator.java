/*
 * Orders RenderRequests by the slot stored for their index in a shared int array, and treats
 * encoded negative entries the same as plain ones.
 */
package graph.layout.order;

import app.reflect.RenderRequest;
import graph.util.Comparisons;
import java.util.Comparator;

final class InsertionIndexComparator implements Comparator {
    final int[] slots;

    InsertionIndexComparator(final int[] slots) {
        this.slots = slots;
    }

    @Override
    public int compare(final Object o, final Object o2) {
        int left = this.slots[((RenderRequest)o).index()];
        int right = this.slots[((RenderRequest)o2).index()];
        // Negative entries hold an encoded slot -(slot + 1).
        if (left < 0) {
            // For example, -1 decodes to slot 0 and -4 decodes to slot 3, so an encoded -4 and a
            // plain 3 compare equal.
            left = -(left + 1);
        }
        if (right < 0) {
            right = -(right + 1);
        }
        return Comparisons.compare(left, right);
    }
}
