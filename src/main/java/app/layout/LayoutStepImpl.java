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

        final DataProvider groupData =
            context.getDataProvider(DataKeys.GROUP_KEY);

        // edges of the root together with their group data
        final EdgeList groupedEdges =
            ArrowStyle.groupEdges(root, groupData);

        Object currentGroup = null;
        RenderRequest groupNode = null;
        for (
            final EdgeCursor it = groupedEdges.edges();
            it.ok();
            it.next())
        {

            final Edge assoc = it.edge();
            final Object group =
                ArrowStyle.groupOf(assoc, groupData);

            // A null group always starts a new helper, so ungrouped edges each get their own.
            // Equal groups share a helper only when groupEdges lists them next to each other.
            if (group == null || !group.equals(currentGroup)) {

                currentGroup = group;

                groupNode = context.createNode();

                final Edge helperEdge =
                    context.createEdge(root, groupNode);

                // The helper edge keeps the original start point, so release can give it back to
                // the moved edges.
                context.setSourcePoint(helperEdge,
                    context.getSourcePoint(assoc));

                // map the new edge to the value of the original edge
                owner.edgeMap().set(
                    helperEdge,
                    GraphHelper.edgeValue(
                            context,
                            assoc));

                // The 1x1 size keeps the helper almost point-like in the layout.
                context.setSize(
                    groupNode,
                    new Size(1, 1));

                layoutMap.set(
                    groupNode,
                    LayoutData.layoutOf(this.layoutData));

                typeMap.set(
                    groupNode,
                    new ArrowStyle((byte) 0));
            }

            // let the edge start at the group node.
            context.changeEdge(
                assoc,
                groupNode,
                groupNode.lastOutEdge(),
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

        // Successors are copied first because removeNode changes the root's adjacency while the
        // loop runs; the cursor advances only after the removal.
        for (
            final NodeCursor it =
                new NodeList(root.successors()).nodes();
            it.ok();
            )
        {
            final RenderRequest groupNode = it.node();
            final Edge helperEdge = groupNode.firstInEdge();
            final Point sourcePoint =
                context.getSourcePoint(helperEdge);

            final PointList prefix =
                context.getPoints(helperEdge);
            // The path into the helper plus the helper's centre becomes the prefix of each moved
            // edge's path.
            prefix.add(context.getCenter(groupNode));

            for (
                Edge assoc=groupNode.firstOutEdge(); assoc != null;) {

                final Edge theAssoc = assoc;
                // The next edge is fetched before changeEdge, since moving the edge takes it out
                // of the helper's out-list.
                assoc = assoc.nextOutEdge();

                // make sure the association is added to the root.
                context.changeEdge(
                    theAssoc,
                    root,
                    root.lastOutEdge(),
                    0,
                    theAssoc.target(),
                    theAssoc.nextInEdge(),
                    1);

                // the edge starts where the edge into the group node started.
                context.setSourcePoint(
                    theAssoc,
                    sourcePoint);

                final PointList path =
                    new PointList(prefix);
                path.append(
                    context.getPoints(theAssoc).cursor());

                context.setPoints(
                    theAssoc,
                    path);

                if (Flags.enabled) {
                    break;
                }
            }
            // By this point all the helper's out-edges have been moved back to the root.
            context.removeNode(groupNode);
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
