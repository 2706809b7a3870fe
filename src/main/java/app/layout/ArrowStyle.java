package app.layout;

import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeList;
import app.reflect.RenderRequest;
import java.util.LinkedHashMap;

/**
 * The side at which a node's connector to its parent attaches (the arrowStyle of
 * TreeLayoutAlgorithm.placeSubtree), and the grouping of a node's out-edges by group value.
 */
public class ArrowStyle {
    /**
     * The style byte is not kept, so all instances behave alike.
     */
    public ArrowStyle(final byte style) {
    }

    /** The group value of the edge, or null if it has none or there is no provider. */
    static Object groupOf(final Edge edge, final DataProvider groups) {
        // Null when there is no provider.
        return (groups == null) ? null : groups.get(edge);
    }

    /**
     * The out-edges of the node with the edges of each group value moved together, in the order
     * each value first occurs; an edge without a group keeps its own place.
     */
    static EdgeList groupEdges(final RenderRequest node, final DataProvider groups) {
        // LinkedHashMap keeps first-occurrence order. For example, a(g1), b(no group), c(g1)
        // become a, c, b.
        final LinkedHashMap<Object, EdgeList> runs = new LinkedHashMap<Object, EdgeList>();
        for (Edge e = node.firstOutEdge(); e != null; e = e.nextOutEdge()) {
            final Object group = groupOf(e, groups);
            // An edge without a group is its own key, so it forms a run of one and keeps its
            // place.
            final Object key = (group == null) ? e : group;
            if (!runs.containsKey(key)) {
                runs.put(key, new EdgeList());
            }
            runs.get(key).add(e);
        }
        final EdgeList result = new EdgeList();
        for (final EdgeList run : runs.values()) {
            result.addAll(run);
        }
        return result;
    }
}
