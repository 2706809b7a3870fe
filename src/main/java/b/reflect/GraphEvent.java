package b.reflect;

import app.reflect.Graph;

/**
 * A change of a graph: its type code and the element it concerns. The types: 0 a created node, 1 a
 * created edge, 3 a removed node, 5 a removed edge, 6 a hidden node, 7 a node shown again, 10 a
 * reversed edge, 11 an edge moved to other ends; 12 and 13 the start and end of an edit session
 * (with no element).
 */
public class GraphEvent {
    private final Graph graph;
    /**
     * Only the codes listed on the class are known here. The codes 2, 4, 8 and 9 are not among
     * them.
     */
    private final int type;
    /**
     * This is null for the session codes 12 and 13, which concern no element.
     */
    private final Object data;

    public GraphEvent(Graph graph, int type, Object data) {
        this.graph = graph;
        this.type = type;
        this.data = data;
    }

    public Graph getGraph() {
        return graph;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
