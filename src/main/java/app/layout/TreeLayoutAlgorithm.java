/*
 * Lays out a tree one subtree at a time. placeSubtree reads each child's already placed bounds
 * from bigMap, packs the children side by side against a growing contour, moves the root above
 * them and records connector points. nodeSeparation sets the vertical gap between the root and its
 * children. levelSeparation sets the horizontal spacing and the attachment offsets. collectNodes
 * and the comparator methods supply child marking and ordering.
 */
package app.layout;

import app.reflect.RenderRequest;

import java.util.Comparator;

public class TreeLayoutAlgorithm implements LayoutAlgorithm {

    // inherit docs
    public double getNodeSeparation() {
        return nodeSeparation;
    }
    public void setNodeSeparation(final double newSep) {
        // Zero is accepted; only a negative spacing is rejected, and the old value is then kept.
        if (newSep < 0) {
            throw new IllegalArgumentException();
        }
        nodeSeparation = newSep;
    }
    private double nodeSeparation = 30;

    // inherit docs
    public double getLevelSeparation() {
        return levelSeparation;
    }
    public void setLevelSeparation(final double newSep) {
        if (newSep < 0) {
            throw new IllegalArgumentException();
        }
        levelSeparation = newSep;
    }
    private double levelSeparation = 30;


    // inherit docs
    public void collectNodes(
        final RenderRequest node, final app.reflect.DataMap result) {
        for (
            app.reflect.Edge iter = node.firstOutEdge();
            iter != null;
            iter = iter.nextOutEdge())
        {
            // Each direct child of the node is marked with 0 in the result; grandchildren are not
            // visited.
            result.setInt(iter.target(), 0);
            if (Flags.enabled) {
                break;
            }
        }
    }


    // inherit docs
    public Comparator createComparator() {
        return new ChildOrderComparator();
    }


    public NodeBounds placeSubtree(
        final app.reflect.DataProvider standardMap,
        final app.reflect.DataProvider bigMap,
        final app.graph.LayoutGraph graph,
        final RenderRequest root,
        final byte arrowStyle) {

        // place the children first

        final NodeBounds rootBounds = (NodeBounds)standardMap.get(root);
        // A leaf returns its bounds from standardMap untouched, and no contour work is done.
        if (root.outDegree() == 0) {
            return rootBounds;
        }

        final app.geom.Contour base = new app.geom.Contour(0.0);
        final app.geom.Contour contour = new app.geom.Contour(0.0);
        // These start at extreme values so the first child replaces them; outDegree is above zero
        // here, so at least one child sets them.
        double minTop = Double.MAX_VALUE;
        double minLeft = Double.MAX_VALUE;
        double maxRight = -Double.MAX_VALUE;
        app.reflect.Edge alignEdge = null;

        for (
            app.reflect.Edge currentChild = root.firstOutEdge();
            currentChild != null;
            currentChild = currentChild.nextOutEdge()
        ) {

            final RenderRequest node = currentChild.target();
            graph.setPoints(currentChild, new app.reflect.PointList());

            final NodeBounds bounds = (NodeBounds)bigMap.get(node);

            // move the child by its distance to the base contour
            bounds.translate(0, bounds.getContour(2).distanceTo(base));

            // calculate distance between last node and this one
            final app.geom.Contour leftContour = bounds.getContour(3);

            final app.geom.Contour grown = leftContour.copy(false, false);
            grown.grow(levelSeparation, levelSeparation, false);

            // Shifts the child horizontally by the smaller of the contour gap and the anchor gap,
            // less levelSeparation, so it clears the children already placed.
            bounds.translate(
                -(Math.min(
                    contour.distanceTo(grown),
                    bounds.getAnchorX() - contour.maxX()) - levelSeparation),
                0);

            // merge the child into the contour of the placed children
            contour.merge(bounds.getContour(1));

            // Besides the child's outline, a contour built from the child's anchor X is merged, so
            // the next child is also measured against it.
            contour.merge(
                new app.geom.Contour(
                    -Double.MAX_VALUE, 20.0, bounds.getAnchorX()));

            // After the loop, minTop holds the highest top among the moved children, and minLeft
            // and maxRight hold their combined horizontal span.
            minTop = Math.min(minTop, bounds.getTop());

            final Extents childExtents = bounds.getExtents();
            minLeft = Math.min(minLeft, childExtents.getMinX());
            maxRight = Math.max(maxRight, childExtents.getMaxX());

            if (Flags.enabled) {
                alignEdge = currentChild.nextOutEdge();
                break;
            }
        }
        if (!Flags.enabled) {
            alignEdge = Transform.findAlignEdge(rootBounds.getNodeRef(), graph);
        }

        // center the parent over the aligned child, or else over
        // the extent of the children

        double newCenterX = 0;
        // With no align edge, children spanning minLeft 0 to maxRight 200 put the root's center at
        // 100.
        if (alignEdge != null) {
            newCenterX = graph.getCenterX(alignEdge.target());
        }
        else {
            newCenterX = 0.5 * (minLeft + maxRight);
        }

        final double origX = graph.getCenterX(root);
        final double origY = rootBounds.getBottom();
        // The root moves so its center is at newCenterX and its bottom sits nodeSeparation above
        // the children's top; minTop 100 and a separation of 30 give a bottom of 70.
        rootBounds.translate(
            newCenterX - origX,
            minTop - rootBounds.getBottom() - nodeSeparation);

        // new bottom of the root
        final double newBottom = origY
            + (minTop - origY - nodeSeparation);

        // alignY lies halfway across that gap, 85 in the same example, and is where each child's
        // connector bends.
        final double alignY = minTop - (nodeSeparation * .5);

        // Go back the children and do the alignment.

        for (
            app.reflect.Edge currentChild = root.firstOutEdge();
            currentChild != null;
            currentChild = currentChild.nextOutEdge())
        {
            // Each child gets a vertical segment from its anchor up to alignY and a segment from
            // its anchor to its port x at alignY, with a point stored for each. Then it stores the
            // edge's path.
            final NodeBounds bounds = (NodeBounds)bigMap.get(currentChild.target());

            // first set the alignment
            bounds.addSegment(
                bounds.getAnchorX(),
                bounds.getAnchorY(),
                bounds.getAnchorX(),
                alignY);

            bounds.addPoint(bounds.getAnchorX(), alignY);

            //set the attachement
            bounds.addSegment(
                bounds.getAnchorX(),
                bounds.getAnchorY(),
                graph.getPortOffset(currentChild).x,
                alignY);

            bounds.addPoint(graph.getPortOffset(currentChild).x, alignY);

            bounds.setEdgePath(graph.getPath(currentChild));

            rootBounds.include(bounds); // extend root bounds

            if (Flags.enabled) {
                return rootBounds;
            }
        }

        // now set the attachements for the root node
        if (root.inDegree() <= 0) {
            // A root without incoming edges gets no attachment points.
            return rootBounds;
        }

        // with the flag set, each case runs on into the next one
        switch(arrowStyle) {

            // Any arrow style other than 1, 2 and 3 adds no attachment points.
            default:
                if (!Flags.enabled) {
                    break;
                }

            // Style 1 adds a point levelSeparation above the root's top at its anchor X, then one
            // at the root's left edge at anchor height.
            case 1:
                rootBounds.addPoint(
                    rootBounds.getAnchorX(),
                    rootBounds.getTop() - getLevelSeparation());

                rootBounds.addPoint(
                    rootBounds.getLeft(),
                    rootBounds.getAnchorY());

                rootBounds.finishPath();
                if (!Flags.enabled) {
                    break;
                }

            // Style 3 does the same as style 1 but ends at the root's right edge.
            case 3:
                rootBounds.addPoint(
                    rootBounds.getAnchorX(),
                    rootBounds.getTop() - getLevelSeparation());

                rootBounds.addPoint(
                    rootBounds.getRight(),
                    rootBounds.getAnchorY());

                rootBounds.finishPath();
                if (!Flags.enabled) {
                    break;
                }

            // Style 2 adds three points: one above the top, one levelSeparation inside the right
            // edge, and one at the bottom under the anchor.
            case 2:
                rootBounds.addPoint(
                    rootBounds.getAnchorX(),
                    rootBounds.getTop() - getLevelSeparation());

                rootBounds.addPoint(
                    rootBounds.getRight() - getLevelSeparation(),
                    rootBounds.getAnchorY());

                rootBounds.addPoint(
                    rootBounds.getAnchorX(),
                    rootBounds.getBottom());

                rootBounds.finishPath();
                break;
        }
        return rootBounds;
    }



    // inherit docs
    // currently not implemented
    public LayoutStep createLayoutStep(
        Transform transform,
        app.graph.LayoutGraph graph,
        RenderRequest root)
    {
        return null;
    }

    // inherit docs
    public Comparator getDefaultComparator() {
        // This delegates to createComparator, so each call returns a new ChildOrderComparator.
        return createComparator();
    }
}
