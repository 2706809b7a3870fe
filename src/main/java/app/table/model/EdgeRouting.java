package app.table.model;

import app.reflect.DataMap;
import app.reflect.Graph;
import app.reflect.NodeList;
import app.reflect.NodeMap;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;

/**
 * The routing model of an editor graph: the target each node routes to, the selected nodes, and
 * the original and copy of each node.
 */
public class EdgeRouting {
    private final DataMap targets = new DataMap();
    private final DataMap selected = new DataMap();
    private final DataMap originals = new DataMap();
    private final DataMap copies = new DataMap();

    /** A routing for the graph; an editor graph still has to be given it with setRouting. */
    public EdgeRouting(Graph graph) {
    }

    /** The routing an editor graph has, or null. */
    public static EdgeRouting forGraph(Graph graph) {
        // Only a SelectionEditor carries a routing, so any other graph gives null and callers must
        // handle that.
        return graph instanceof SelectionEditor ? ((SelectionEditor) graph).getRouting() : null;
    }

    /** Makes the node route to the target. */
    public void connect(RenderRequest node, RenderRequest target) {
        // A second connect for the same node replaces its earlier target.
        targets.put(node, target);
    }

    /** The target the node routes to, or null. */
    public RenderRequest targetOf(RenderRequest node) {
        return (RenderRequest) targets.get(node);
    }

    public void select(RenderRequest node) {
        // Selection is kept as a true flag per node, and nothing here clears it.
        selected.setBool(node, true);
    }

    /**
     * This returns the live map, so changes made through it show in this routing.
     */
    public NodeMap getSelectedNodes() {
        return selected;
    }

    public NodeMap getOriginals() {
        return originals;
    }

    public NodeMap getCopies() {
        return copies;
    }

    /** Adds the node to the list unless it is there already. */
    public void addNode(NodeList nodes, RenderRequest node) {
        // The contains check keeps each node in the list at most once.
        if (!nodes.contains(node)) {
            nodes.add(node);
        }
    }
}
