package app.table;

import java.util.HashMap;
import java.util.Map;

/**
 * The edge data an EdgePortRouter keeps for one node, by edge.
 */
class NodeData {
    /**
     * Raw map keyed by edge, created empty for each node.
     */
    private final Map edgeMap = new HashMap();

    /** Made by the router, which passes null. */
    NodeData(EdgePortRouter owner) {
    }

    Map getEdgeMap() {
        return edgeMap;
    }

    static Map edgeMap(NodeData data) {
        return data.edgeMap;
    }
}
