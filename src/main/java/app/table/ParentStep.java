package app.table;

import app.reflect.RenderRequest;

/**
 * Reaches a child over an edge of its parent: a child reached before is done at once; otherwise
 * it is reached now (parent recorded, queued in pending) and done on the next call.
 */
class ParentStep implements WalkStep {
    private final ExpansionContext context;
    private final RenderRequest parent;
    private final RenderRequest child;

    ParentStep(ExpansionContext context, RenderRequest parent, RenderRequest child) {
        this.context = context;
        this.parent = parent;
        this.child = child;
    }

    public boolean canProceed() {
        // A child already in parents was reached before, so it is neither queued again nor given a
        // new parent; this also ends cycles.
        if (context.parents.containsKey(child)) {
            return true;
        }
        context.parents.put(child, parent);
        context.pending.add(child);
        return false;
    }
}
