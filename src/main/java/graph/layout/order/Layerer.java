package graph.layout.order;

import graph.layout.LayoutGraph;

/**
 * Puts the nodes of a graph into layers.
 */
public interface Layerer {
    /**
     * The given layers are filled in place rather than new ones being returned.
     */
    void assign(LayoutGraph graph, Layers layers, LayoutDataProvider dataProvider);
}
