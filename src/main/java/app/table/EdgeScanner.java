package app.table;

import java.util.BitSet;
import java.util.LinkedList;

import app.graph.NodeCursor;
import app.reflect.EdgeList;
import app.reflect.RenderRequest;
import app.table.hierarchy.Hierarchy;
import b.reflect.Edge;

/**
 * Scans the groups of a hierarchy one by one: for a group, the edges of its children that lead into
 * the top level or into a group scanned before.
 */
public class EdgeScanner {
    final Hierarchy hierarchy;
    private final RenderRequest root;
    /** The groups scanned so far, by index. */
    final BitSet visited = new BitSet();
    /**
     * Edges queued by the current step; scan drains it after every step call.
     */
    final LinkedList<Edge> pending = new LinkedList<Edge>();

    /** The root is the group whose children count as the top level; null for the graph's top level. */
    public EdgeScanner(Hierarchy hierarchy, RenderRequest root) {
        this.hierarchy = hierarchy;
        this.root = root;
    }

    static RenderRequest getRoot(EdgeScanner scanner) {
        return scanner.root;
    }

    void add(Edge edge) {
        pending.add(edge);
    }

    /** The edges the group's children lead out of it, in order; the group counts as scanned after. */
    public EdgeList scan(RenderRequest group) {
        EdgeList result = new EdgeList();
        for (NodeCursor children = hierarchy.getChildren(group); children.ok(); children.next()) {
            IterationStep step = new PendingEdgeIterator(this, group, children.node());
            boolean done;
            // hasNext answers whether the step is done; the queue is drained after every call,
            // including the final one, so edges queued last are kept.
            do {
                done = step.hasNext();
                while (!pending.isEmpty()) {
                    result.add((app.reflect.Edge) pending.removeFirst());
                }
            } while (!done);
        }
        // Marked only after all its children are scanned, so a group does not count as scanned
        // during its own scan.
        visited.set(group.index());
        return result;
    }
}
