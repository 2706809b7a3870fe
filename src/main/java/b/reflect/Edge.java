package b.reflect;

import app.reflect.RenderRequest;

/**
 * An edge as the graph walks see it.
 */
public interface Edge {
    RenderRequest target();

    /**
     * An edge reports for itself whether it is a self loop.
     */
    boolean isSelfLoop();
}
