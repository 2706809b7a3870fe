package graph.base;

import app.reflect.RenderRequest;

/**
 * A cursor over nodes.
 */
public interface NodeCursor {
    boolean ok();

    /**
     * This has the same shape as the edge cursor of this package, over nodes.
     */
    RenderRequest node();

    RenderRequest next();
}
