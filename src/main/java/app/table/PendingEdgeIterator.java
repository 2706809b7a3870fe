package app.table;

import b.reflect.Edge;
import b.reflect.EdgeCursor;
import app.reflect.RenderRequest;

final class PendingEdgeIterator implements IterationStep
{
    private final RenderRequest request;
    private final EdgeCursor cursor;
    private final EdgeScanner owner;

    PendingEdgeIterator(EdgeScanner owner, RenderRequest request, RenderRequest trigger)
    {
        this.owner = owner;
        this.request = request;
        this.cursor = trigger.edges();
    }

    /**
     * Feeds edges into the owner's pending queue until the queue is non-empty or the cursor runs
     * out.
     */
    public boolean hasNext()
    {
        boolean ok = false;

        while (!ok && cursor.ok())
        {
            ok = !owner.pending.isEmpty();
            if (!ok)
            {
                Edge edge = cursor.edge();
                // The parent of the edge's target decides whether the edge is taken.
                RenderRequest linker = owner.hierarchy.getParent(edge.target());

                // only edges whose parent is the root or already visited, and not the request itself
                if (!edge.isSelfLoop() && (linker == EdgeScanner.getRoot(owner) || owner.visited.get(linker.index())) && linker != request)
                {
                    owner.add(edge);
                }
                // The cursor advances only when the queue was empty, so a filled queue leaves the
                // current edge for the next call.
                cursor.next();
            }

        }

        // True when the cursor is exhausted, not when an element is available.
        return !cursor.ok();
    }
}
