/*
 * Feeds the owner's pending queue from a child's edges one at a time. hasNext advances the cursor
 * and adds each qualifying edge until something is pending or the edges run out.
 */
package app.table;

import b.reflect.Edge;
import b.reflect.EdgeCursor;
import app.reflect.RenderRequest;

final class PendingEdgeIterator implements IterationStep
{
    private final RenderRequest group;
    private final EdgeCursor cursor;
    private final EdgeScanner owner;

    PendingEdgeIterator(EdgeScanner owner, RenderRequest group, RenderRequest child)
    {
        this.owner = owner;
        this.group = group;
        this.cursor = child.edges();
    }

    public boolean hasNext()
    {
        boolean ok = false;

        while (!ok && cursor.ok())
        {
            ok = !owner.pending.isEmpty();
            if (!ok)
            {
                Edge edge = cursor.edge();
                RenderRequest parent = owner.hierarchy.getParent(edge.target());

                // only edges whose parent is the root or already visited, and not the group itself
                if (!edge.isSelfLoop() && (parent == EdgeScanner.getRoot(owner) || owner.visited.get(parent.index())) && parent != group)
                {
                    owner.add(edge);
                }
                cursor.next();
            }

        }

        // True means the cursor is exhausted. False means the loop stopped because owner.pending
        // is non-empty, with the cursor left on the next unread edge.
        return !cursor.ok();
    }
}
