package app.table;

import java.util.LinkedList;

import app.reflect.EdgeCursor;
import app.reflect.NavigationComponent;
import app.reflect.RenderRequest;

/**
 * Told of each step of a breadth-first walk along out-edges; walk runs it.
 */
public interface VisitorBase {
    /** The walk starts; startIndex is the index of the start node. */
    void onEnter(int startIndex);

    /** Whether the walk may go to the node of that index. */
    boolean accepts(int index);

    /** A move over the component to a request that was reached before, at the given depth. */
    void onMoved(RenderRequest source, NavigationComponent component, RenderRequest request, int count);

    /** A move to a request reached for the first time, at the given depth; false stops the walk there. */
    boolean collectMove(RenderRequest source, NavigationComponent component, RenderRequest request, int count);

    /** The start request. */
    void collect(RenderRequest request);

    /** Walks breadth first from the start along out-edges, telling the visitor. */
    static void walk(RenderRequest start, VisitorBase visitor) {
        // onEnter and collect always come before any edge callback.
        visitor.onEnter(start.index());
        visitor.collect(start);
        app.reflect.DataMap depth = new app.reflect.DataMap();
        // Depth 0 marks the start as reached, so edges back to it report onMoved.
        depth.setInt(start, 0);
        LinkedList<RenderRequest> queue = new LinkedList<RenderRequest>();
        queue.add(start);
        while (!queue.isEmpty()) {
            RenderRequest source = queue.removeFirst();
            // Every target reached from this source lies one level deeper: children of a depth-1
            // node get 2.
            int count = depth.getInt(source) + 1;
            for (EdgeCursor edges = source.outEdges(); edges.ok(); edges.next()) {
                RenderRequest request = edges.edge().target();
                // Rejected targets get no depth and no callback; another edge may still reach
                // them.
                if (!visitor.accepts(request.index())) {
                    continue;
                }
                if (depth.containsKey(request)) {
                    // Already reached nodes are never enqueued again, so cycles end; count is the
                    // source's depth plus one, not the stored depth.
                    visitor.onMoved(source, edges.edge(), request, count);
                } else {
                    // Depth is stored before collectMove, so a refused node still counts as
                    // reached and is not visited again.
                    depth.setInt(request, count);
                    if (visitor.collectMove(source, edges.edge(), request, count)) {
                        queue.add(request);
                    }
                }
            }
        }
    }
}
