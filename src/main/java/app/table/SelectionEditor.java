package app.table;

import app.geom.Point;
import app.geom.Rect;
import app.geom.Size;
import app.geom.Vector2;
import app.graph.Edge;
import app.reflect.DataMap;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;
import app.reflect.PointList;
import app.reflect.RenderRequest;
import app.shape.EdgePath;
import graph.base.NavigationComponent;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The graph of the library, as the editor and the layouts use it: nodes and edges in order, with
 * dense indices, hidden nodes, maps and data providers, node frames and edge paths.
 */
public class SelectionEditor implements app.graph.Graph, app.reflect.Graph, app.graph.LayoutGraph, graph.layout.LayoutGraph {
    /** changeEdge puts the edge after its reference edge. */
    public static final int AFTER = 0;
    /** changeEdge puts the edge before its reference edge. */
    public static final int BEFORE = 1;

    /**
     * A node's index is kept equal to its position here: every change of this list is followed by
     * reindex, or in createNode preceded by setting the index.
     */
    private final ArrayList<RenderRequest> nodes = new ArrayList<RenderRequest>();
    private final ArrayList<app.reflect.Edge> edges = new ArrayList<app.reflect.Edge>();
    /**
     * Edges of hidden nodes wait here, outside edges and the nodes' edge lists, until both their
     * ends are shown again.
     */
    private final ArrayList<app.reflect.Edge> hiddenEdges = new ArrayList<app.reflect.Edge>();
    /**
     * getNodeMap and getDataProvider cast what is stored, so a provider must fit the getter used
     * for its key.
     */
    private final HashMap<Object, Object> dataProviders = new HashMap<Object, Object>();

    // The editor part: selection, edit sessions, listeners, views and the routing model.
    private final ArrayList<Graph2DSelectionListener> selectionListeners = new ArrayList<Graph2DSelectionListener>();
    private final ArrayList<b.reflect.GraphListener> graphListeners = new ArrayList<b.reflect.GraphListener>();
    private final ArrayList<RefreshableView> views = new ArrayList<RefreshableView>();
    private final HashMap<Edge, EdgeView> edgeViews = new HashMap<Edge, EdgeView>();
    private app.table.model.EdgeRouting routing;

    public void addGraph2DSelectionListener(final Graph2DSelectionListener listener) {
        this.selectionListeners.add(listener);
    }

    public void removeGraph2DSelectionListener(final Graph2DSelectionListener listener) {
        this.selectionListeners.remove(listener);
    }

    public void addGraphListener(final b.reflect.GraphListener listener) {
        this.graphListeners.add(listener);
    }

    public void removeListener(final b.reflect.GraphListener listener) {
        this.graphListeners.remove(listener);
    }

    /**
     * Event types used here: 0 node created, 1 edge created, 3 node removed, 5 edge removed, 6
     * node hidden, 7 node shown, 10 edge reversed, 11 edge changed, 12 and 13 edit session begin
     * and end.
     */
    private void fireGraphEvent(final int type, final Object data) {
        // Iterates a copy so listeners may add or remove listeners while an event is sent; each
        // listener gets its own event object.
        for (final b.reflect.GraphListener listener : new ArrayList<b.reflect.GraphListener>(this.graphListeners)) {
            listener.onGraphEvent(new b.reflect.GraphEvent(this, type, data));
        }
    }

    /** Starts an edit session (graph event 12); sessions nest, each ends with endEdit. */
    public void beginEdit() {
        this.fireGraphEvent(12, null);
    }

    /** Ends an edit session (graph event 13). */
    public void endEdit() {
        this.fireGraphEvent(13, null);
    }

    /** True for a node that is shown in this graph and whose view is selected. */
    public boolean isSelectable(final RenderRequest node) {
        // A node not in this graph gets false without a view being made; otherwise getNodeView
        // creates one if needed.
        return this.contains(node) && this.getNodeView(node).isSelected();
    }

    /** Sets the selection flag of the node's view; a change is sent to the selection listeners. */
    public void setSelected(final RenderRequest node, final boolean selected) {
        final PickTarget view = this.getNodeView(node);
        // Listeners hear only real changes; the event names the graph, not the node.
        if (view.isSelected() != selected) {
            view.setSelected(selected);
            for (final Graph2DSelectionListener listener : new ArrayList<Graph2DSelectionListener>(this.selectionListeners)) {
                listener.onGraph2DSelectionEvent(new Graph2DSelectionEvent(this));
            }
        }
    }

    public void clearSelection() {
        for (final RenderRequest node : new ArrayList<RenderRequest>(this.nodes)) {
            this.setSelected(node, false);
        }
    }

    public boolean contains(final RenderRequest node) {
        return this.nodes.contains(node);
    }

    /** The node whose centre is nearest to the centre of the bounding box (the first on a tie), or null. */
    public RenderRequest getCenterNode() {
        // The box includes bends, so bends can move the point measured from; an empty graph gives
        // null.
        final java.awt.geom.Rectangle2D box = this.getExactBox();
        RenderRequest best = null;
        double bestDistance = Double.MAX_VALUE;
        for (final RenderRequest node : this.nodes) {
            final double distance = java.awt.geom.Point2D.distance(this.getCenterX(node), this.getCenterY(node), box.getCenterX(), box.getCenterY());
            if (distance < bestDistance) {
                best = node;
                bestDistance = distance;
            }
        }
        return best;
    }

    /** A fresh map for counting by node. */
    public app.reflect.CountMap getCounts() {
        return this.createNodeMap();
    }

    /** A new edge from the source to the target. */
    public app.reflect.Edge connect(final RenderRequest source, final RenderRequest target) {
        return this.createEdge(source, target);
    }

    public app.table.model.EdgeRouting getRouting() {
        return this.routing;
    }

    public void setRouting(final app.table.model.EdgeRouting routing) {
        this.routing = routing;
    }

    public app.table.hierarchy.Hierarchy getHierarchy() {
        return app.table.hierarchy.Hierarchy.getInstance(this);
    }

    /** The node map registered as data provider under the key, or null. */
    public app.reflect.NodeMap getNodeMap(final Object key) {
        return (app.reflect.NodeMap)this.dataProviders.get(key);
    }

    /** The node's view, made as a ShapePickTarget on first use, framed to the node's bounds. */
    public PickTarget getNodeView(final RenderRequest node) {
        // The frame is reset from the node on every call, so a frame set on the view directly
        // lasts only until the next getNodeView.
        PickTarget view = this.items.get(node);
        if (view == null) {
            view = new ShapePickTarget();
            // Links the view to the node, so getNode on the view returns it.
            view.editor = node;
            this.items.put(node, view);
        }
        view.setFrame(this.getBounds(node));
        return view;
    }

    public EdgeView getEdgeView(final Edge edge) {
        EdgeView view = this.edgeViews.get(edge);
        if (view == null) {
            view = new EdgeView(this, edge);
            this.edgeViews.put(edge, view);
        }
        return view;
    }

    /** Adds a view that refresh keeps up to date. */
    public void addView(final RefreshableView view) {
        this.views.add(view);
    }

    public void removeView(final RefreshableView view) {
        this.views.remove(view);
    }

    public void refresh() {
        for (final RefreshableView view : new ArrayList<RefreshableView>(this.views)) {
            view.refresh();
        }
    }

    /** Refreshes the views when one of the edges belongs to this graph. */
    public void refreshEdges(final EdgeCursor edges) {
        // Stops at the first matching edge, refreshing once; the caller's cursor is left there, or
        // at its end when none matched.
        for (; edges.ok(); edges.next()) {
            if (edges.edge().getGraph() == this) {
                this.refresh();
                return;
            }
        }
    }

    /** The nodes at the other end of each of the node's edges, in edge order. */
    public NodeCursor edgeCursor(final RenderRequest node) {
        final ArrayList<RenderRequest> ends = new ArrayList<RenderRequest>();
        for (final EdgeCursor edges = node.edges(); edges.ok(); edges.next()) {
            ends.add(edges.edge().opposite(node));
        }
        return new NodeCursor(ends.toArray());
    }

    public RenderRequest createNode() {
        final RenderRequest node = new RenderRequest(this);
        // The index is the position the node gets, so indices stay 0 to n - 1.
        node.index = this.nodes.size();
        this.nodes.add(node);
        this.fireGraphEvent(0, node);
        return node;
    }

    /** A new edge, last among the source's out-edges and the target's in-edges. */
    public app.reflect.Edge createEdge(final RenderRequest source, final RenderRequest target) {
        final app.reflect.Edge edge = new app.reflect.Edge(this, source, target);
        this.edges.add(edge);
        source.outEdges.add(edge);
        target.inEdges.add(edge);
        this.fireGraphEvent(1, edge);
        return edge;
    }

    /** Removes the edge from the graph and from its ends. */
    public void removeEdge(final Edge edge) {
        this.drop((app.reflect.Edge)edge);
        this.fireGraphEvent(5, edge);
    }

    private void drop(final app.reflect.Edge edge) {
        this.unlink(edge);
        // Clearing graph marks the edge removed; hidden edges go through unlink only and keep
        // theirs.
        edge.graph = null;
    }

    private void unlink(final app.reflect.Edge edge) {
        this.edges.remove(edge);
        edge.source().outEdges.remove(edge);
        edge.target().inEdges.remove(edge);
    }

    /** Removes the node with all its edges: one change, told as the node's removal. */
    public void removeNode(final RenderRequest node) {
        // Iterates a copy because drop changes the node's edge lists; these edges fire no event 5
        // of their own.
        for (final app.reflect.Edge edge : new app.reflect.EdgeList(node.edges())) {
            this.drop(edge);
        }
        this.nodes.remove(node);
        node.graph = null;
        // Later nodes shift down: removing index 1 of three moves the last node from 2 to 1.
        this.reindex();
        this.fireGraphEvent(3, node);
    }

    /** Takes the node and its edges out of the graph until showNode puts them back. */
    public void hideNode(final RenderRequest node) {
        // A node not in the list, hidden or never added, changes nothing and fires no event.
        if (!this.nodes.remove(node)) {
            return;
        }
        for (final app.reflect.Edge edge : new app.reflect.EdgeList(node.edges())) {
            this.unlink(edge);
            edge.hidden = true;
            this.hiddenEdges.add(edge);
        }
        this.reindex();
        this.fireGraphEvent(6, node);
    }

    /** Puts a hidden node back, with each hidden edge whose ends are both in the graph again. */
    public void showNode(final RenderRequest node) {
        if (this.nodes.contains(node)) {
            return;
        }
        // The node goes to the end: hiding a of [a, b, c] and showing it again gives [b, c, a],
        // with a at index 2.
        this.nodes.add(node);
        this.reindex();
        // Iterates a copy because matching edges leave hiddenEdges; restored edges go to the ends
        // of all lists, and an edge whose other end is still hidden stays hidden.
        for (final app.reflect.Edge edge : new ArrayList<app.reflect.Edge>(this.hiddenEdges)) {
            if (this.nodes.contains(edge.source()) && this.nodes.contains(edge.target())) {
                this.hiddenEdges.remove(edge);
                edge.hidden = false;
                this.edges.add(edge);
                edge.source().outEdges.add(edge);
                edge.target().inEdges.add(edge);
            }
        }
        this.fireGraphEvent(7, node);
    }

    /** Swaps the edge's ends, with their port offsets, and reverses its bends. */
    public void reverseEdge(final NavigationComponent edge) {
        final app.reflect.Edge e = (app.reflect.Edge)edge;
        final RenderRequest source = e.source();
        // Both ends are read in absolute coordinates before the swap, because they are stored as
        // offsets from the node centres; written back afterwards, each end stays where it was.
        final Vector2 sourcePoint = this.getSourcePoint(e);
        final Vector2 targetPoint = this.getTargetPoint(e);
        final PointList bends = this.getPoints(e);
        // getPoints returns a copy, so the edge is untouched until setPoints.
        java.util.Collections.reverse(bends);
        // The edge leaves its old lists before source and target are swapped, since the removal
        // finds the lists through them.
        source.outEdges.remove(e);
        e.target().inEdges.remove(e);
        e.source = e.target;
        e.target = source;
        e.source().outEdges.add(e);
        source.inEdges.add(e);
        this.setSourcePoint(e, targetPoint);
        this.setTargetPoint(e, sourcePoint);
        this.setPoints(e, bends);
        this.fireGraphEvent(10, e);
    }

    /**
     * Moves the edge to new ends. At each end it goes AFTER or BEFORE the reference edge in that
     * node's out- or in-edge list; with no reference it goes first for AFTER and last for BEFORE.
     */
    public void changeEdge(final Edge edge, final RenderRequest source, final Edge sourceReference, final int sourcePosition, final RenderRequest target, final Edge targetReference, final int targetPosition) {
        final app.reflect.Edge e = (app.reflect.Edge)edge;
        // Removal uses the old ends, so it precedes the reassignment; port offsets and bends are
        // kept, so the ends move with the new nodes' centres.
        e.source().outEdges.remove(e);
        e.target().inEdges.remove(e);
        e.source = source;
        e.target = target;
        insert(source.outEdges, e, sourceReference, sourcePosition);
        insert(target.inEdges, e, targetReference, targetPosition);
        this.fireGraphEvent(11, e);
    }

    private static void insert(final ArrayList<app.reflect.Edge> list, final app.reflect.Edge edge, final Edge reference, final int position) {
        // A reference not in the list counts as none: with [e1, e2] and reference e1, AFTER
        // inserts at 1 and BEFORE at 0; with no reference AFTER inserts at 0.
        final int at = list.indexOf(reference);
        if (at < 0) {
            list.add((position == AFTER) ? 0 : list.size(), edge);
        }
        else {
            list.add((position == AFTER) ? at + 1 : at, edge);
        }
    }

    private void reindex() {
        for (int i = 0; i < this.nodes.size(); i++) {
            this.nodes.get(i).index = i;
        }
    }

    public int nodeCount() {
        return this.nodes.size();
    }

    public NodeCursor nodes() {
        // A snapshot: changes to the graph while the cursor is walked do not affect it.
        return new NodeCursor(this.nodes.toArray());
    }

    public NodeCursor nodeCursor() {
        return this.nodes();
    }

    public EdgeCursor edges() {
        return new EdgeCursor(this.edges.toArray());
    }

    public DataMap createNodeMap() {
        return new DataMap();
    }

    public void disposeNodeMap(final app.reflect.NodeMap map) {
        ((DataMap)map).clear();
    }

    public void disposeNodeMap(final graph.base.NodeMap map) {
        ((DataMap)map).clear();
    }

    public void addDataProvider(final Object key, final Object provider) {
        this.dataProviders.put(key, provider);
    }

    /** The provider registered under the key, or null. */
    public DataMap getDataProvider(final Object key) {
        return (DataMap)this.dataProviders.get(key);
    }

    public void removeDataProvider(final Object key) {
        this.dataProviders.remove(key);
    }

    public graph.layout.NodeLayout getNodeLayout(final RenderRequest node) {
        return node;
    }

    public Vector2 getCenter(final RenderRequest node) {
        return new Vector2(this.getCenterX(node), this.getCenterY(node));
    }

    public double getCenterX(final RenderRequest node) {
        return node.getX() + node.getWidth() / 2.0;
    }

    public double getCenterY(final RenderRequest node) {
        return node.getY() + node.getHeight() / 2.0;
    }

    public double getWidth(final RenderRequest node) {
        return node.getWidth();
    }

    public double getHeight(final RenderRequest node) {
        return node.getHeight();
    }

    public Rect getBounds(final RenderRequest node) {
        return new Rect(node.getX(), node.getY(), node.getWidth(), node.getHeight());
    }

    /** Moves the node so that its centre is at (x, y). */
    public void setCenter(final RenderRequest node, final double x, final double y) {
        // Size is kept: centre x 50 with width 20 puts the left edge at 40.
        node.x = x - node.width / 2.0;
        node.y = y - node.height / 2.0;
    }

    /** Resizes the node around its centre. */
    public void setSize(final RenderRequest node, final Size size) {
        // The centre is read while the old size is still set, so these lines must come before
        // width and height change: (0, 0, 10, 10) resized to 20 by 4 becomes (-5, 3, 20, 4).
        node.x = this.getCenterX(node) - size.getWidth() / 2.0;
        node.y = this.getCenterY(node) - size.getHeight() / 2.0;
        node.width = size.getWidth();
        node.height = size.getHeight();
    }

    /** The smallest rectangle around every node and bend, empty for an empty graph. */
    public Rectangle getBoundingBox() {
        // getBounds rounds outward to whole numbers: (0.5, 0.5, 1, 1) becomes (0, 0, 2, 2).
        return this.getExactBox().getBounds();
    }

    private java.awt.geom.Rectangle2D getExactBox() {
        final java.awt.geom.Rectangle2D box = new java.awt.geom.Rectangle2D.Double();
        boolean first = true;
        for (final RenderRequest node : this.nodes) {
            final Rect bounds = this.getBounds(node);
            // The first node sets the box so the origin of the initially empty rectangle is not
            // taken in.
            if (first) {
                box.setRect(bounds);
                first = false;
            }
            box.add(bounds);
        }
        for (final app.reflect.Edge edge : this.edges) {
            for (final Point bend : (edge).bends) {
                box.add(bend.getX(), bend.getY());
            }
        }
        return box;
    }

    /** The edge's source end in absolute coordinates. */
    public Vector2 getSourcePoint(final Edge edge) {
        final app.reflect.Edge e = (app.reflect.Edge)edge;
        // Ends are offsets from the node centre: centre (25, 40) and sourceDx 5 give x 30.
        return new Vector2(this.getCenterX(e.source()) + e.sourceDx, this.getCenterY(e.source()) + e.sourceDy);
    }

    /** The edge's target end in absolute coordinates. */
    public Vector2 getTargetPoint(final Edge edge) {
        final app.reflect.Edge e = (app.reflect.Edge)edge;
        return new Vector2(this.getCenterX(e.target()) + e.targetDx, this.getCenterY(e.target()) + e.targetDy);
    }

    /** Sets the source end, given in absolute coordinates; it keeps its offset when the node moves. */
    public void setSourcePoint(final Edge edge, final Point point) {
        final app.reflect.Edge e = (app.reflect.Edge)edge;
        // The offset is taken against the current centre, so moving the node later moves this end
        // with it.
        e.sourceDx = point.getX() - this.getCenterX(e.source());
        e.sourceDy = point.getY() - this.getCenterY(e.source());
    }

    public void setTargetPoint(final Edge edge, final Point point) {
        final app.reflect.Edge e = (app.reflect.Edge)edge;
        e.targetDx = point.getX() - this.getCenterX(e.target());
        e.targetDy = point.getY() - this.getCenterY(e.target());
    }

    /** The source end in absolute coordinates: the tree layout runs a parent's bus to its x. */
    public Vector2 getPortOffset(final Edge edge) {
        // Same absolute point as getSourcePoint, not an offset.
        return this.getSourcePoint(edge);
    }

    /** A copy of the edge's bends. */
    public PointList getPoints(final Edge edge) {
        // Changing the returned list changes nothing until setPoints, which stores a copy too.
        return new PointList(((app.reflect.Edge)edge).bends);
    }

    public void setPoints(final Edge edge, final PointList points) {
        ((app.reflect.Edge)edge).bends = new PointList(points);
    }

    private final HashMap<RenderRequest, PickTarget> items = new HashMap<RenderRequest, PickTarget>();

    /** Creates a node with the item's frame and keeps the item as the one drawn for it. */
    public RenderRequest createRequest(final PickTarget item) {
        // Event 0 fires inside createNode, before the item's frame is copied onto the node.
        final RenderRequest node = this.createNode();
        node.x = item.getX();
        node.y = item.getY();
        node.width = item.getWidth();
        node.height = item.getHeight();
        // From now on getNodeView returns this item instead of making a ShapePickTarget.
        item.editor = node;
        this.items.put(node, item);
        return node;
    }

    /** Shows this graph with the workspace's temporary parts, until removeFrom. */
    void addTo(final Workspace workspace) {
        workspace.shown.add(this);
    }

    void removeFrom(final Workspace workspace) {
        workspace.shown.remove(this);
    }

    /** The item drawn for the node, or null. */
    public PickTarget resolve(final RenderRequest node) {
        return this.items.get(node);
    }

    /** Removes every node (and so every edge) and their items. */
    public void reset() {
        // Iterates a copy because removeNode changes the list; each removal fires event 3, and the
        // items go afterwards, so resolve then returns null.
        for (final RenderRequest node : new ArrayList<RenderRequest>(this.nodes)) {
            this.removeNode(node);
        }
        this.items.clear();
    }

    public EdgePath getPath(final Edge edge) {
        return new EdgePath(this.getSourcePoint(edge), ((app.reflect.Edge)edge).bends, this.getTargetPoint(edge));
    }
}
