package app.layout;

import app.reflect.Edge;
import java.util.Comparator;

/**
 * Orders the out-edges of a node by the centre x of their targets, then by target index, so the
 * children keep their left-to-right order.
 */
public class ChildOrderComparator implements Comparator {
    public int compare(final Object o1, final Object o2) {
        final app.reflect.RenderRequest a = ((Edge)o1).target();
        final app.reflect.RenderRequest b = ((Edge)o2).target();
        // The centre x is x + width/2. Equal centres fall back to the index so the order stays
        // fixed.
        final int byX = Double.compare(a.x + a.width / 2, b.x + b.width / 2);
        return (byX != 0) ? byX : Integer.compare(a.index(), b.index());
    }
}
