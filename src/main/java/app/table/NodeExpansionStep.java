/*
 * Walk step that expands one node. For each child reached through the node's edge cursor, it
 * queues a ChildStep and a ParentStep in the shared context and drops those that can already
 * proceed.
 */
package app.table;

import app.reflect.NodeCursor;
import app.reflect.RenderRequest;

final class NodeExpansionStep implements WalkStep {
  private final RenderRequest node;
  private final NodeCursor cursor;
  private final ExpansionContext context;

  NodeExpansionStep(ExpansionContext context, RenderRequest node) {
    this.context = context;
    this.node = node;
    cursor = context.graph.edgeCursor(node);
    cursor.begin();
  }

  /**
   * Children are handled only while context.pending is empty. Returns true once the cursor is
   * exhausted and the last child handled in this call left no step queued.
   */
  public boolean canProceed() {
    final boolean debug = DebugFlags.enabled;
    boolean stepQueued = false;
    boolean empty;
    while (true) {
      if (cursor.hasNext()) {
        empty = context.pending.isEmpty();
        if (debug)
          break;
        if (empty) {
          RenderRequest child = cursor.next();
          ChildStep childStep = new ChildStep(context, child);
          context.steps.add(childStep);
          stepQueued = true;
          ParentStep parentStep = new ParentStep(context, node, child);
          int parentIndex = context.steps.size();
          context.steps.add(parentStep);
          // A parent step that can proceed is removed at once. The last queued step is then
          // removed too if nothing is pending and the child step can proceed.
          if (parentStep.canProceed()) {
            context.steps.remove(parentIndex);
            if (context.pending.isEmpty() && childStep.canProceed()) {
              context.steps.remove(context.steps.size() - 1);
              stepQueued = false;
            }
          }
          cursor.release();
          if (!debug)
            continue;
        }
      }
      empty = cursor.hasNext();
      break;
    }
    return !empty && !stepQueued;
  }
}
