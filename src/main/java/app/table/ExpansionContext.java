package app.table;

import java.util.ArrayList;
import java.util.LinkedList;

import app.reflect.DataMap;
import app.reflect.NodeList;
import app.reflect.RenderRequest;

/**
 * A depth-first walk run on a stack of steps: the top step is called until it is done, new nodes
 * wait in pending until the walk reports them.
 */
public class ExpansionContext {
    final SelectionEditor graph;
    final ArrayList<WalkStep> steps = new ArrayList<WalkStep>();
    final LinkedList<RenderRequest> pending = new LinkedList<RenderRequest>();
    /** The node each reached node was reached from. */
    final DataMap parents = new DataMap();
    final DataMap expanded = new DataMap();

    public ExpansionContext(SelectionEditor graph) {
        this.graph = graph;
    }

    /** The nodes reachable from the start, in depth-first order. */
    public NodeList walk(RenderRequest start) {
        NodeList order = new NodeList();
        // The start maps to null, which getParent returns for it.
        parents.put(start, null);
        pending.add(start);
        // The first step is called directly, outside the stack, and its result is ignored.
        new ChildStep(this, start).canProceed();
        while (!pending.isEmpty() || !steps.isEmpty()) {
            // Queued nodes are reported before any step runs again, so they come out in the order
            // they were queued.
            if (!pending.isEmpty()) {
                order.add(pending.removeFirst());
            } else {
                WalkStep top = steps.get(steps.size() - 1);
                // A step leaves the stack only once canProceed reports it done; the walk ends when
                // queue and stack are both empty.
                if (top.canProceed()) {
                    steps.remove(top);
                }
            }
        }
        return order;
    }

    /** The node the walk reached this node from, or null for the start. */
    public RenderRequest getParent(RenderRequest node) {
        return (RenderRequest) parents.get(node);
    }
}
