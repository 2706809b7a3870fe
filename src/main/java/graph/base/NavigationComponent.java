package graph.base;

import app.reflect.RenderRequest;

/**
 * An edge as the layered layout sees it.
 */
public interface NavigationComponent {
    /**
     * Unlike the edge of b.reflect, both ends are exposed here.
     */
    RenderRequest source();

    RenderRequest target();
}
