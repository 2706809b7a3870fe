package app.layout;

import app.geom.Point;
import app.geom.Size;
import app.graph.DataKeys;
import app.graph.GraphHelper;
import app.reflect.DataMap;
import app.reflect.DataProvider;
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.EdgeList;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.PointList;
import app.reflect.RenderRequest;

/**
 * Routes the root's out-edges through one temporary helper node per run of consecutive equal group
 * values; release() undoes this. execute must run before release.
 */
class LayoutStepImpl implements LayoutStep {

    public LayoutStepImpl(
        Transform owner,
        app.graph.LayoutGraph context,
        RenderRequest root,
        LayoutData layoutData)
    {
        this.owner = owner;
        this.context = context;
        this.root = root;
        this.layoutData = layoutData;
    }

    public void execute(
        DataMap layoutMap,
        DataMap typeMap,
        DataMap constraintMap)
    {
        // Route the out-edges of the root through one new node for each
        // run of edges with the same group value.

        if (root.outDegree() <= 0) {
            return;
        }

        final DataProvider arrowedAssociationsUsingNodes =
            context.getDataProvider(DataKeys.GROUP_KEY);

        // edges of the root together with their group data
        final EdgeList edgesToEachOwner =
            ArrowStyle.groupEdges(root, arrowedAssociationsUsingNodes);

        Object currentOwner = null;
        RenderRequest currentOwnerNode = null;
        for (
            final EdgeCursor it = edgesToEachOwner.edges();
            it.ok();
            it.next())
        {

            final Edge assoc = it.edge();
            final Object newCurrentOwner =
                ArrowStyle.groupOf(assoc, arrowedAssociationsUsingNodes);

            // A null group always starts a new helper, so ungrouped edges each get their own.
            // Equal groups share a helper only when groupEdges lists them next to each other.
            if (newCurrentOwner == null || !newCurrentOwner.equals(currentOwner)) {

                currentOwner = newCurrentOwner;

                currentOwnerNode = context.createNode();

                final Edge arrowheadOwnerPointer =
                    context.createEdge(root, currentOwnerNode);

                // The helper edge keeps the original start point, so release can give it back to
                // the moved edges.
                context.setSourcePoint(arrowheadOwnerPointer,
                    context.getSourcePoint(assoc));

                // map the new edge to the value of the original edge
                owner.edgeMap().set(
                    arrowheadOwnerPointer,
                    GraphHelper.edgeValue(
                            context,
                            assoc));

                // The 1x1 size keeps the helper almost point-like in the layout.
                context.setSize(
                    currentOwnerNode,
                    new Size(1, 1));

                layoutMap.set(
                    currentOwnerNode,
                    LayoutData.layoutOf(this.layoutData));

                typeMap.set(
                    currentOwnerNode,
                    new ArrowStyle((byte) 0));
            }

            // let the edge start at the group node.
            context.changeEdge(
                assoc,
                currentOwnerNode,
                currentOwnerNode.lastOutEdge(),
                0,
                assoc.target(),
                assoc.nextInEdge(),
                1);

            // The moved edge's start point is reset to the group node's centre; release restores it.
            context.setSourcePoint(
                assoc,
                Point.ORIGIN);

            if (Flags.enabled) {
                break;
            }
        }
    }

    public void release() {
        // Move the edges of each group node back to the root, extend their
        // paths by the path to the group node, and remove the group node.

        final RenderRequest arrowRoot = root;

        // Successors are copied first because removeNode changes the root's adjacency while the
        // loop runs; the cursor advances only after the removal.
        for (
            final NodeCursor it =
                new NodeList(root.successors()).nodes();
            it.ok();
            )
        {
            final RenderRequest arrowOwner = it.node();
            final Edge arrowedItem = arrowOwner.firstInEdge();
            final Point mirroredLocation =
                context.getSourcePoint(arrowedItem);

            final PointList shiftedShape =
                context.getPoints(arrowedItem);
            // The path into the helper plus the helper's centre becomes the prefix of each moved
            // edge's path.
            shiftedShape.add(context.getCenter(arrowOwner));

            for (
                Edge assoc=arrowOwner.firstOutEdge(); assoc != null;) {

                final Edge theAssoc = assoc;
                // The next edge is fetched before changeEdge, since moving the edge takes it out
                // of the helper's out-list.
                assoc = assoc.nextOutEdge();

                // make sure the association is added to the arrow root.
                context.changeEdge(
                    theAssoc,
                    arrowRoot,
                    arrowRoot.lastOutEdge(),
                    0,
                    theAssoc.target(),
                    theAssoc.nextInEdge(),
                    1);

                // the edge starts where the edge into the group node started.
                context.setSourcePoint(
                    theAssoc,
                    mirroredLocation);

                final PointList shiftedTarget =
                    new PointList(shiftedShape);
                shiftedTarget.append(
                    context.getPoints(theAssoc).cursor());

                context.setPoints(
                    theAssoc,
                    shiftedTarget);

                if (Flags.enabled) {
                    break;
                }
            }
            // By this point all the helper's out-edges have been moved back to the root.
            context.removeNode(arrowOwner);
            it.next();
            if (Flags.enabled) {
                return;
            }
        }
    }


    private final Transform owner;
    private final app.graph.LayoutGraph context;
    private final LayoutData layoutData;
    private final RenderRequest root;
}
