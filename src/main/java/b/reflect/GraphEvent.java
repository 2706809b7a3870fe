package b.reflect;

import app.reflect.Graph;

/**
 * A change of a graph: its type code (3 a removed node, 12 and 13 the start and end of an edit
 * session) and the element it concerns.
 */
public class GraphEvent {
    private final Graph graph;
    private final int type;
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
