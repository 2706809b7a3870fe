package app.layout;

import app.reflect.RenderRequest;
import java.util.Comparator;

/**
 * Places one subtree of a tree layout: the root above its already placed children.
 */
public interface LayoutAlgorithm {
    void collectNodes(RenderRequest node, app.reflect.DataMap result);

    Comparator createComparator();

    /**
     * This is called for a root only after its children are placed.
     */
    NodeBounds placeSubtree(app.reflect.DataProvider standardMap, app.reflect.DataProvider bigMap,
        app.graph.LayoutGraph graph, RenderRequest root, byte arrowStyle);

    LayoutStep createLayoutStep(Transform transform, app.graph.LayoutGraph graph, RenderRequest root);
}
