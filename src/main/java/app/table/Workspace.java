package app.table;

import app.reflect.Edge;
import app.reflect.RenderRequest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds handles and the curves between them in a graph of its own, and the graphs shown along with them.
 */
public class Workspace {
    final SelectionEditor graph = new SelectionEditor();
    /** The handle of each node of the graph. */
    final Map<RenderRequest, DebugFlags> handles = new HashMap<RenderRequest, DebugFlags>();
    final List<Curve> curves = new ArrayList<Curve>();
    /** Graphs added with SelectionEditor.addTo. */
    final List<SelectionEditor> shown = new ArrayList<SelectionEditor>();

    /** A fresh handle frame, not yet in the workspace. */
    DebugFlags newHandleData() {
        // Not registered anywhere; pass it to createHandle to give it a node.
        return new DebugFlags();
    }

    /** Gives the handle a new node of the graph and returns it. */
    DebugFlags createHandle(final DebugFlags handle) {
        handle.editor = graph.createNode();
        // Registers the handle under its new node so it can be looked up by node.
        handles.put(handle.editor, handle);
        return handle;
    }

    Edge connect(final RenderRequest source, final RenderRequest target) {
        // Only makes the edge; nothing is drawn for it until createCurve.
        return graph.createEdge(source, target);
    }

    /** A curve drawn along the edge, between the handles of its ends. */
    Curve createCurve(final Edge edge) {
        // Curves stay listed in creation order; nothing here removes them.
        final Curve curve = new Curve(this, edge);
        curves.add(curve);
        return curve;
    }
}
