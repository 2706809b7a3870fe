package app.table.hierarchy;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.NodeCursor;
import app.reflect.NodeList;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;

/**
 * The nesting of a root graph: groups hold child nodes of their own graph, folders hold an inner
 * graph; inter-edges stand for edges whose real ends lie inside folders.
 */
public class Hierarchy {
    /**
     * Maps the root and every inner graph to the hierarchy they belong to.
     */
    private static final Map<Object, Hierarchy> BY_GRAPH = new WeakHashMap<Object, Hierarchy>();

    private final SelectionEditor root;
    private final Map<RenderRequest, RenderRequest> parents = new HashMap<RenderRequest, RenderRequest>();
    private final Map<RenderRequest, NodeList> children = new HashMap<RenderRequest, NodeList>();
    private final Map<RenderRequest, SelectionEditor> innerGraphs = new HashMap<RenderRequest, SelectionEditor>();
    /** The folder node of each inner graph. */
    private final Map<SelectionEditor, RenderRequest> folders = new HashMap<SelectionEditor, RenderRequest>();
    private final Map<Edge, RenderRequest[]> realEnds = new HashMap<Edge, RenderRequest[]>();
    private final Map<Edge, Map> edgeProperties = new WeakHashMap<Edge, Map>();

    /** The hierarchy of the root graph and of the inner graphs it makes. */
    public Hierarchy(SelectionEditor root) {
        this.root = root;
        // A second hierarchy for the same root replaces this entry.
        BY_GRAPH.put(root, this);
    }

    /** The hierarchy the graph belongs to, or null. */
    public static Hierarchy getInstance(Graph graph) {
        // Only the root and the inner graphs made by createInnerGraph are found; other graphs give
        // null.
        return BY_GRAPH.get(graph);
    }

    public SelectionEditor getRootGraph() {
        return root;
    }

    /** Puts the node into the group (or at the top level for null); the group becomes a group. */
    public void setParent(RenderRequest node, RenderRequest group) {
        // Detaches from the old group first, so a node is listed under at most one group.
        RenderRequest old = parents.remove(node);
        if (old != null) {
            // A group stays a group after its last child leaves; its list just becomes empty.
            children.get(old).remove(node);
        }
        // Null leaves the node at the top level with no parent entry.
        if (group != null) {
            parents.put(node, group);
            if (!children.containsKey(group)) {
                children.put(group, new NodeList());
            }
            children.get(group).add(node);
        }
    }

    /** The group holding the node, or null at the top level. */
    public RenderRequest getParent(RenderRequest node) {
        return parents.get(node);
    }

    public NodeCursor getChildren(RenderRequest group) {
        NodeList list = children.get(group);
        // Non-groups give an empty cursor instead of null.
        return (list == null ? new NodeList() : list).nodes();
    }

    public boolean isGroup(RenderRequest node) {
        return children.containsKey(node);
    }

    /** A node is excluded while it is hidden from its graph. */
    public boolean isExcluded(RenderRequest node) {
        // Requires the node to have a graph; a null graph throws NullPointerException here.
        return !node.getGraph().contains(node);
    }

    /** Makes the node a folder with a new, empty inner graph of this hierarchy. */
    public SelectionEditor createInnerGraph(RenderRequest folder) {
        SelectionEditor inner = new SelectionEditor();
        innerGraphs.put(folder, inner);
        folders.put(inner, folder);
        // Registers the inner graph so getInstance finds this hierarchy from it as well.
        BY_GRAPH.put(inner, this);
        return inner;
    }

    public boolean isFolder(RenderRequest node) {
        return innerGraphs.containsKey(node);
    }

    /** The inner graph of a folder, or null. */
    public SelectionEditor getInnerGraph(RenderRequest folder) {
        return innerGraphs.get(folder);
    }

    /** Makes the edge an inter-edge that stands for an edge between the real ends. */
    public void setRealEnds(Edge edge, RenderRequest realSource, RenderRequest realTarget) {
        // Stored as a two-element array: index 0 is the real source, index 1 the real target.
        realEnds.put(edge, new RenderRequest[] {realSource, realTarget});
    }

    public boolean isInterEdge(Edge edge) {
        return realEnds.containsKey(edge);
    }

    /** The real source of an inter-edge, else the edge's source. */
    public RenderRequest getRealSource(Edge edge) {
        return isInterEdge(edge) ? realEnds.get(edge)[0] : edge.source();
    }

    public RenderRequest getRealTarget(Edge edge) {
        return isInterEdge(edge) ? realEnds.get(edge)[1] : edge.target();
    }

    /**
     * The node that stands for the node in the graph: the node itself or the folder around it that
     * lies in that graph; null when the node is not inside the graph.
     */
    public RenderRequest getRepresentative(RenderRequest node, SelectionEditor graph) {
        // Climbs out through the folders of inner graphs: a node in the inner graph of folder f,
        // with f in the root, gives f for the root; a graph with no folder ends the climb at null.
        while (node != null && node.getGraph() != graph) {
            node = folders.get(node.getGraph());
        }
        return node;
    }

    /** The properties kept for the edge, made on first use. */
    public Map getEdgeProperties(Edge edge) {
        // Edge keys are weak, so the properties go once nothing else refers to the edge.
        Map properties = edgeProperties.get(edge);
        if (properties == null) {
            properties = new HashMap();
            edgeProperties.put(edge, properties);
        }
        return properties;
    }
}
