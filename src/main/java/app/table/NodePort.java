package app.table;

/**
 * A port on the view of a node, where edge ends can be attached.
 */
public class NodePort {
    private final PickTarget owner;

    public NodePort(PickTarget owner) {
        this.owner = owner;
    }

    static NodePort getSourcePort(EdgeView view) {
        return view.sourcePort;
    }

    static NodePort getTargetPort(EdgeView view) {
        return view.targetPort;
    }

    /** True when the port lies on the given node view. */
    static boolean belongsTo(NodePort port, PickTarget nodeView) {
        // Compares by identity, so an equal but distinct view does not match.
        return port.owner == nodeView;
    }

    /**
     * Sets the edge view's source port; null clears it.
     */
    static void applyToSource(NodePort port, EdgeView view) {
        view.sourcePort = port;
    }

    static void applyToTarget(NodePort port, EdgeView view) {
        view.targetPort = port;
    }
}
