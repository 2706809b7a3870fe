package app.table;

import java.util.BitSet;
import java.util.LinkedList;

import app.reflect.EdgeList;
import app.reflect.NodeCursor;
import app.reflect.Tuple;

/**
 * Walks the nodes in the given order and collects each node's in-edges whose source was completed
 * before it.
 */
public class SelectionTracker {
    /** The completed nodes, by index. */
    final BitSet completed = new BitSet();
    final LinkedList<Tuple> results = new LinkedList<Tuple>();

    void collect(Tuple tuple) {
        results.add(tuple);
    }

    /** The collected edges in the order they were collected. */
    public EdgeList track(NodeCursor nodes) {
        EdgeList result = new EdgeList();
        for (; nodes.ok(); nodes.next()) {
            // One step per node; it is polled until hasMore reports done.
            WalkStep step = new SelectionIterator(this, nodes.node());
            boolean done;
            do {
                done = step.hasMore();
                // Drained after every poll, including the last, so tuples collected during the
                // final step still reach the result in collection order.
                while (!results.isEmpty()) {
                    // Every collected tuple must be an Edge, or this cast throws
                    // ClassCastException.
                    result.add((app.reflect.Edge) results.removeFirst());
                }
            } while (!done);
        }
        return result;
    }
}
