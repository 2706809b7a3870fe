package app.table;

import app.reflect.RenderRequest;

/**
 * Expands a node once: the first call queues its NodeExpansionStep, unless the node was expanded
 * already; the next call, when that step is done, is done too.
 */
class ChildStep implements WalkStep {
    private final ExpansionContext context;
    private final RenderRequest node;
    private boolean started;

    ChildStep(ExpansionContext context, RenderRequest node) {
        this.context = context;
        this.node = node;
    }

    public boolean canProceed() {
        // True lets the walk move on: this step has already queued the expansion, or some other
        // step expanded the node first.
        if (started || context.expanded.getBool(node)) {
            return true;
        }
        started = true;
        // The node is marked before its step is queued, so a second ChildStep for the same node
        // queues nothing.
        context.expanded.setBool(node, true);
        context.steps.add(new NodeExpansionStep(context, node));
        return false;
    }
}
