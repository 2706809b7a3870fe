package graph.layout.order;

import graph.base.NavigationComponent;

/**
 * The layering data of one node: the edge it stands for, if any.
 */
public class NodeInfo {
    private final NavigationComponent associatedEdge;

    /** The last two arguments (group and parent group) are not kept; callers pass null. */
    public NodeInfo(final NavigationComponent associatedEdge, final Object group, final Object parentGroup) {
        // Only the edge is kept, and it is null for a node that stands for no edge.
        this.associatedEdge = associatedEdge;
    }

    public NavigationComponent getAssociatedEdge() {
        return this.associatedEdge;
    }
}
