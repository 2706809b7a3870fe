package graph.layout.layered;

import graph.base.EdgeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * Gives each node a level; may reverse edges and lists each one it reversed. Returns the level count.
 */
public interface Ranker {
    /**
     * Reversed edges are added to the given list, and each node gets its level as an int in the
     * levels map.
     */
    int computeLevels(LayoutGraph graph, NodeMap levels, EdgeList reversedEdges);
}
