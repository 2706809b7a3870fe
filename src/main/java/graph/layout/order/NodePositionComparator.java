/*
 * Sorts nodes of a LayoutGraph by the x coordinate of their horizontal centre. The stored index
 * breaks ties, and wrappers without a node come first.
 */
package graph.layout.order;

import app.reflect.RenderRequest;
import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;
import graph.util.Comparisons;

class NodePositionComparator implements Comparable {
    private final LayoutGraph layout;
    private final RenderRequest node;
    private int index;

    public NodePositionComparator(final LayoutGraph layout, final RenderRequest node, final int index) {
        this.layout = layout;
        this.node = node;
        this.index = index;
    }

    @Override
    public int compareTo(final Object o) {
        final NodePositionComparator other = (NodePositionComparator)o;
        // Two wrappers with null nodes compare equal, and a null node sorts before any real one.
        if (this.node == null) {
            return (o != this && other.node != null) ? -1 : 0;
        }
        if (other.node == null) {
            return 1;
        }
        final NodeLayout ownLayout = this.layout.getNodeLayout(this.node);
        final NodeLayout otherLayout = this.layout.getNodeLayout(other.node);
        // The centre is x plus half the width: x=10 with width 20 and x=15 with width 10 both give
        // 20, so the index decides their order.
        final int result = Comparisons.compare(ownLayout.getX() + ownLayout.getWidth() * 0.5, otherLayout.getX() + otherLayout.getWidth() * 0.5);
        return (result == 0) ? Comparisons.compare(this.index, other.index) : result;
    }
}
