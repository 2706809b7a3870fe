/*
 * Remembers how the edges attached to a node were routed and restores that routing later. addNode
 * collects the node's relevant edges and stores a snapshot per edge: its path, its end points
 * relative to the node's center and half size, port-side constraints and, for group or folder
 * nodes in a hierarchy, ports. removeNode replays those snapshots onto edges that still belong to
 * a graph, rescaling end points to the node's current size, and then forgets the node. Per-node
 * state lives in a weak map, and folder inter-edge ports are kept in the hierarchy's edge
 * properties between the two calls.
 */
package app.table;

import java.awt.geom.Rectangle2D;
import java.util.Map;
import java.util.WeakHashMap;

import app.geom.Vector2;
import app.graph.DataProvider;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.NodeCursor;
import app.graph.NodeList;
import app.reflect.RenderRequest;
import app.shape.EdgePath;
import app.shape.Rect;
import app.shape.StoredPath;
import app.table.hierarchy.Hierarchy;

public class EdgePortRouter implements NodeStateHandler {
   /**
    * When false, capture and replay skip the hierarchy-specific port handling; paths, end points
    * and side constraints are still processed.
    */
   private boolean enabled = true;
   /**
    * Maps a node to its NodeData; the keys are weak, so a node dropped elsewhere does not stay
    * reachable through this router.
    */
   private WeakHashMap dataByNode = new WeakHashMap();
   private static final String sourcePortKey = "HierarchyManager.InterEdgeData.SOURCE_PORT";
   private static final String targetPortKey = "HierarchyManager.InterEdgeData.TARGET_PORT";
   private static final long key = LookupTable.create(2750778458817032752L, 863006034940571942L, null).decode(164126343819528L);

   public boolean getEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   /**
    * Replaces any earlier data for the node with a fresh NodeData before capturing, so snapshots
    * from an earlier add are discarded.
    */
   public void addNode(RenderRequest node) {
      NodeData data = this.newNodeData();
      this.dataByNode.put(node, data);
      this.routeNodeEdges(node);
   }

   /**
    * Replays the recorded edges, not the node's current edges, so edges attached after addNode are
    * left alone; a node that was never added is ignored.
    */
   public void removeNode(RenderRequest node) {
      NodeData data = (NodeData)this.dataByNode.get(node);
      if (data != null) {
         this.routeEdges(new EdgeList(NodeData.edgeMap(data).keySet().iterator()), node);
         // Clearing and removal come after replay because applyPortRoute and isEdgeEndFree read
         // this node's data while replaying.
         NodeData.edgeMap(data).clear();
         this.dataByNode.remove(node);
      }
   }

   /**
    * Returns an empty list when the graph has no hierarchy or the node is excluded from it; a
    * group gets the edges crossing its boundary, and any other node gets its own edges.
    */
   protected EdgeList collectEdges(RenderRequest node) {
      Hierarchy hierarchy = Hierarchy.getInstance(node.getGraph());
      if (hierarchy != null && !hierarchy.isExcluded(node)) {
         if (hierarchy.isGroup(node)) {
            return this.collectInterEdges(node, node.getGraph());
         } else {
            return this.allEdges(node);
         }
      } else {
         return new EdgeList();
      }
   }

   /**
    * Captures one edge's snapshot under the node; routeNodeEdges calls it during addNode.
    */
   protected void routeEdge(Edge edge, RenderRequest node) {
      this.computePortPoints(edge, node);
   }

   /**
    * Replay counterpart; an edge whose graph is null has been removed and is skipped, since there
    * is no view to restore.
    */
   protected void routeEdgeIfBound(Edge edge, RenderRequest node) {
      if (edge.getGraph() != null) {
         this.applyPortRoute(edge, node);
      }

   }

   private void routeNodeEdges(RenderRequest node) {
      boolean singlePass = PickTarget.singlePass;
      EdgeList edges = this.collectEdges(node);
      EdgeCursor cursor = edges.edges();

      while(cursor.ok()) {
         this.routeEdge(cursor.edge(), node);
         cursor.next();
         if (singlePass) {
            break;
         }
      }

   }

   private void routeEdges(EdgeList edges, RenderRequest node) {
      boolean singlePass = PickTarget.singlePass;
      EdgeCursor cursor = edges.edges();

      while(cursor.ok()) {
         this.routeEdgeIfBound(cursor.edge(), node);
         cursor.next();
         if (singlePass) {
            break;
         }
      }

   }

   /**
    * Depth-first walk that adds the node and, for groups, their descendants to nodes. reached
    * marks descendants by node index; the starting node itself is not marked.
    */
   private void collectReachable(RenderRequest node, Hierarchy hierarchy, NodeList nodes, boolean[] reached) {
      boolean singlePass = PickTarget.singlePass;
      nodes.add(node);
      if (hierarchy.isGroup(node)) {
         NodeCursor children = hierarchy.getChildren(node);

         do {
            if (!children.ok()) {
               return;
            }

            RenderRequest child = children.node();
            reached[child.index()] = true;
            this.collectReachable(child, hierarchy, nodes, reached);
            children.next();
         } while(!singlePass);

      }
   }

   /**
    * An edge counts as port routed only when a PORT_ROUTING data provider exists and returns true
    * for it.
    */
   protected boolean isPortRouted(Edge edge, SelectionEditor graph) {
      DataProvider provider = findGraphData(graph);
      return provider != null && provider.getBool(edge);
   }

   /**
    * Example: for group G with child A, where A links to sibling child B and to outside node X,
    * only A–X is kept from A's edges, while every edge of G itself is kept.
    */
   private EdgeList collectInterEdges(RenderRequest root, Graph graph) {
      boolean singlePass = PickTarget.singlePass;
      Hierarchy hierarchy = Hierarchy.getInstance(graph);
      NodeList nodes = new NodeList();
      // Indexed by node index, so every node index in the graph must be below nodeCount.
      boolean[] reached = new boolean[graph.nodeCount()];
      this.collectReachable(root, hierarchy, nodes, reached);
      EdgeList result = new EdgeList();
      NodeCursor nodeCursor = nodes.nodes();

      // all edges of the root, and edges of descendants whose other end is not a descendant
      while(nodeCursor.ok()) {
         RenderRequest current = nodeCursor.node();
         EdgeCursor edgeCursor = current.edges();

         while(edgeCursor.ok()) {
            Edge edge = edgeCursor.edge();
            if (current == root || !reached[edge.opposite(current).index()]) {
               result.add(edge);
            }

            edgeCursor.next();
            if (singlePass) {
               break;
            }
         }

         nodeCursor.next();
         if (singlePass) {
            break;
         }
      }

      return result;
   }

   /**
    * Looks up the provider on the given graph first, then on the hierarchy's root graph when the
    * given graph is a nested one; returns null when neither has it.
    */
   private static DataProvider findGraphData(SelectionEditor graph) {
      DataProvider provider = graph.getDataProvider(GraphKeys.PORT_ROUTING);
      if (provider == null && graph.getHierarchy() != null && graph.getHierarchy().getRootGraph() != graph) {
         provider = graph.getHierarchy().getRootGraph().getDataProvider(GraphKeys.PORT_ROUTING);
      }

      return provider;
   }

   private EdgeList allEdges(RenderRequest node) {
      return new EdgeList(node.edges());
   }

   private NodeData newNodeData() {
      return new NodeData(null);
   }

   /**
    * Used during capture, so an edge captured for a node with no entry still gets one.
    */
   private NodeData getOrCreateNodeData(RenderRequest node) {
      if (this.dataByNode.containsKey(node)) {
         return (NodeData)this.dataByNode.get(node);
      } else {
         NodeData data = this.newNodeData();
         this.dataByNode.put(node, data);
         return data;
      }
   }

   /**
    * Builds the EdgeData snapshot for one edge and stores it under the node, overwriting any
    * earlier snapshot of that edge. End points are normalized: with center (100,50), width 40,
    * height 20 and source point (110,55), the offset is ((110-100)/20, (55-50)/10) = (0.5, 0.5). A
    * zero half size yields 0 on that axis instead of dividing by zero.
    */
   private void computePortPoints(Edge edge, RenderRequest node) {
      NodeData data = this.getOrCreateNodeData(node);
      SelectionEditor graph = (SelectionEditor)edge.getGraph();
      Vector2 sourcePoint = graph.getSourcePoint(edge);
      Vector2 targetPoint = graph.getTargetPoint(edge);
      Vector2 center = graph.getCenter(node);
      double halfWidth = graph.getWidth(node) / 2.0;
      double halfHeight = graph.getHeight(node) / 2.0;
      // end points relative to the node center, scaled by the node's half size
      Vector2 sourceOffset = new Vector2(halfWidth == 0.0 ? 0.0 : (sourcePoint.getX() - center.getX()) / halfWidth, halfHeight == 0.0 ? 0.0 : (sourcePoint.getY() - center.getY()) / halfHeight);
      Vector2 targetOffset = new Vector2(halfWidth == 0.0 ? 0.0 : (targetPoint.getX() - center.getX()) / halfWidth, halfHeight == 0.0 ? 0.0 : (targetPoint.getY() - center.getY()) / halfHeight);
      boolean portRouted = this.isPortRouted(edge, graph);
      // Side 3 stays for ends that are not port routed or not attached to this node; otherwise the
      // value returned by PortSides.update replaces it.
      byte sourceSide = 3;
      byte targetSide = 3;
      if (portRouted) {
         EdgeView view = graph.getEdgeView(edge);
         if (edge.source() == node) {
            sourceSide = PortSides.update(null, view, true, (byte)0);
         }

         if (edge.target() == node) {
            targetSide = PortSides.update(null, view, false, (byte)0);
         }
      }

      EdgeData edgeData = new EdgeData(portRouted, sourceSide, targetSide, new StoredPath(graph.getPath(edge)), edge.source(), edge.target());
      edgeData.sourceOffset = sourceOffset;
      edgeData.targetOffset = targetOffset;
      // Port capture runs only while enabled and when the graph has a hierarchy; every exit path
      // below still stores edgeData first.
      if (this.getEnabled()) {
         Hierarchy hierarchy = graph.getHierarchy();
         if (hierarchy != null) {
            // For a group, only edges with exactly one end whose parent is the node get port data,
            // and a port from the edge view is kept only if it belongs to that end's node view.
            if (hierarchy.isGroup(node)) {
               boolean sourceInside = hierarchy.getParent(edge.source()) == node;
               boolean targetInside = hierarchy.getParent(edge.target()) == node;
               // Both ends inside or both outside: the snapshot is stored without ports.
               if (!(sourceInside ^ targetInside)) {
                  data.getEdgeMap().put(edge, edgeData);
                  return;
               }

               NodePort port;
               if (sourceInside) {
                  port = NodePort.getSourcePort(graph.getEdgeView(edge));
                  if (port != null && isCompatible(port, graph.getNodeView(edge.source()))) {
                     edgeData.sourcePort = port;
                  }
               }

               // An outside target needs no target port, so the snapshot is stored at this point.
               if (!targetInside) {
                  data.getEdgeMap().put(edge, edgeData);
                  return;
               }

               port = NodePort.getTargetPort(graph.getEdgeView(edge));
               if (port == null || !isCompatible(port, graph.getNodeView(edge.target()))) {
                  data.getEdgeMap().put(edge, edgeData);
                  return;
               }

               edgeData.targetPort = port;
               if (!PickTarget.singlePass) {
                  data.getEdgeMap().put(edge, edgeData);
                  return;
               }
            }

            // Folder inter-edges take their ports from the maps that storePortEdgeData put into
            // the hierarchy's edge properties during an earlier replay.
            if (hierarchy.isFolder(node) && hierarchy.isInterEdge(edge)) {
               if (edge.source() == node) {
                  edgeData.sourcePort = findPortEdgeData(hierarchy, edge, node, true);
               }

               if (edge.target() == node) {
                  edgeData.targetPort = findPortEdgeData(hierarchy, edge, node, false);
               }
            }
         }
      }

      data.getEdgeMap().put(edge, edgeData);
   }

   private static boolean isCompatible(NodePort port, PickTarget nodeView) {
      return NodePort.belongsTo(port, nodeView);
   }

   /**
    * Returns the port recorded for the edge's real source or target. When that real end is not the
    * folder itself, the lookup key is its representative in the folder's inner graph. Returns null
    * when no map, or an empty map, is stored.
    */
   private static NodePort findPortEdgeData(Hierarchy hierarchy, Edge edge, RenderRequest node, boolean source) {
      long keyMask = key ^ 0x5afea1fcd363L;
      String propertyKey = source ? "HierarchyManager.InterEdgeData.SOURCE_PORT" : "HierarchyManager.InterEdgeData.TARGET_PORT";
      Map ports = (Map)getPortProperty(hierarchy, edge, propertyKey);
      if (ports != null && !ports.isEmpty()) {
         RenderRequest end = source ? hierarchy.getRealSource(edge) : hierarchy.getRealTarget(edge);
         if (end == node) {
            if (PickTarget.singlePass) {
               end = hierarchy.getRepresentative(end, hierarchy.getInnerGraph(node));
            }
         } else {
            end = hierarchy.getRepresentative(end, hierarchy.getInnerGraph(node));
         }

         return (NodePort)ports.get(end);
      } else {
         return null;
      }
   }

   /**
    * Replays a stored snapshot: rebuilds bends from the stored path, sets end points, reapplies
    * side constraints and ports. Returns without change when the edge has no snapshot or the
    * node's graph is not a SelectionEditor.
    */
   private void applyPortRoute(Edge edge, RenderRequest node) {
      boolean singlePass = PickTarget.singlePass;
      EdgeData edgeData = (EdgeData)((NodeData)this.dataByNode.get(node)).getEdgeMap().get(edge);
      if (edgeData == null) {
         return;
      }

      Graph nodeGraph = node.getGraph();
      if (!(nodeGraph instanceof SelectionEditor)) {
         return;
      }

      SelectionEditor graph = (SelectionEditor)nodeGraph;
      RenderRequest source = edge.source();
      RenderRequest target = edge.target();
      EdgePath path = edgeData.path;
      Vector2 pathSource = path.getSourcePoint();
      Vector2 pathTarget = path.getTargetPoint();
      double sourceOffsetX = edgeData.sourceOffset.getX();
      double sourceOffsetY = edgeData.sourceOffset.getY();
      double targetOffsetX = edgeData.targetOffset.getX();
      double targetOffsetY = edgeData.targetOffset.getY();
      // Offsets are scaled back by the node's current size, so end points follow a resize: offset
      // (0.5,0.5) on a node now 80 by 40 centered at (100,50) gives (120,60).
      double sourceDx = sourceOffsetX * graph.getWidth(node) / 2.0;
      double sourceDy = sourceOffsetY * graph.getHeight(node) / 2.0;
      double targetDx = targetOffsetX * graph.getWidth(node) / 2.0;
      double targetDy = targetOffsetY * graph.getHeight(node) / 2.0;
      double sourceX = graph.getCenterX(node) + sourceDx;
      double sourceY = graph.getCenterY(node) + sourceDy;
      double targetX = graph.getCenterX(node) + targetDx;
      double targetY = graph.getCenterY(node) + targetDy;
      Rect sourceBounds = graph.getBounds(source);
      Rect targetBounds = graph.getBounds(target);
      // a restored end point is used only if it still lies on the slightly enlarged end node
      Vector2 newSource;
      // The one-unit margin on every side accepts points lying on or just past the node border.
      if ((new Rectangle2D.Double(sourceBounds.getX() - 1.0, sourceBounds.getY() - 1.0, sourceBounds.getWidth() + 2.0, sourceBounds.getHeight() + 2.0)).contains(sourceX, sourceY)) {
         newSource = new Vector2(sourceX, sourceY);
         if (singlePass) {
            newSource = graph.getCenter(source);
         }
      } else {
         newSource = graph.getCenter(source);
      }

      Vector2 newTarget;
      if ((new Rectangle2D.Double(targetBounds.getX() - 1.0, targetBounds.getY() - 1.0, targetBounds.getWidth() + 2.0, targetBounds.getHeight() + 2.0)).contains(targetX, targetY)) {
         newTarget = new Vector2(targetX, targetY);
         if (singlePass) {
            newTarget = graph.getCenter(target);
         }
      } else {
         newTarget = graph.getCenter(target);
      }

      graph.refreshEdges(new EdgeList(edge).edges());
      EdgeView view = graph.getEdgeView(edge);
      // Old bends are cleared so the stored path's points replace them in order instead of being
      // appended.
      view.clearBends();
      int index = 0;

      while(index < path.pointCount()) {
         Vector2 bend = path.getPoint(index);
         view.addBend(bend.getX(), bend.getY());
         ++index;
         if (singlePass) {
            break;
         }
      }

      // An end is free when it was attached to this node or now attaches to a different node than
      // at capture. A free end gets the recomputed point through the graph; any other end gets the
      // path's stored end point, set on the view.
      boolean sourceFree = this.isEdgeEndFree(edge, node, true);
      boolean targetFree = this.isEdgeEndFree(edge, node, false);
      if (sourceFree) {
         graph.setSourcePoint(edge, newSource);
         if (singlePass) {
            view.setSourcePoint(pathSource);
         }
      } else {
         view.setSourcePoint(pathSource);
      }

      if (targetFree) {
         graph.setTargetPoint(edge, newTarget);
         if (singlePass) {
            view.setTargetPoint(pathTarget);
         }
      } else {
         view.setTargetPoint(pathTarget);
      }

      // Sides saved at capture are reapplied only for a constrained snapshot and only on free
      // ends.
      if (edgeData.constrained) {
         if (sourceFree) {
            PortSides.update(null, view, true, edgeData.sourceSide);
         }

         if (targetFree) {
            PortSides.update(null, view, false, edgeData.targetSide);
         }
      }

      if (this.getEnabled()) {
         Hierarchy hierarchy = graph.getHierarchy();
         if (hierarchy != null) {
            // For folder inter-edges, captured ports move into the hierarchy's edge properties,
            // keyed by the end node, and are cleared from the snapshot. A target end that is not
            // free returns before the target port is stored.
            if (hierarchy.isFolder(node) && hierarchy.isInterEdge(edge)) {
               if (sourceFree) {
                  storePortEdgeData(hierarchy, edge, edgeData, true);
                  edgeData.sourcePort = null;
               }

               if (!targetFree) {
                  return;
               }

               storePortEdgeData(hierarchy, edge, edgeData, false);
               edgeData.targetPort = null;
               if (!singlePass) {
                  return;
               }
            }

            // For groups, the port captured for the single inside end is put back on the edge
            // view.
            if (hierarchy.isGroup(node)) {
               boolean sourceInside = hierarchy.getParent(edge.source()) == node;
               boolean targetInside = hierarchy.getParent(edge.target()) == node;
               if (sourceInside ^ targetInside) {
                  EdgeView edgeView = graph.getEdgeView(edge);
                  if (sourceInside) {
                     NodePort.applyToSource(edgeData.sourcePort, edgeView);
                  }

                  if (targetInside) {
                     NodePort.applyToTarget(edgeData.targetPort, edgeView);
                  }
               }
            }
         }

      }
   }

   /**
    * Creates the per-edge map lazily as a WeakHashMap so recorded end nodes do not stay reachable
    * through it. A null port is stored as null, which findPortEdgeData then returns.
    */
   private static void storePortEdgeData(Hierarchy hierarchy, Edge edge, EdgeData edgeData, boolean source) {
      long keyMask = key ^ 0x62a62cc1bcfaL;
      RenderRequest end = source ? edgeData.source : edgeData.target;
      NodePort port = source ? edgeData.sourcePort : edgeData.targetPort;
      String propertyKey = source ? "HierarchyManager.InterEdgeData.SOURCE_PORT" : "HierarchyManager.InterEdgeData.TARGET_PORT";
      Map ports = (Map)getPortProperty(hierarchy, edge, propertyKey);
      if (ports == null) {
         ports = new WeakHashMap();
         setPortProperty(hierarchy, edge, propertyKey, ports);
      }

      ports.put(end, port);
   }

   private static Object getPortProperty(Hierarchy hierarchy, Edge edge, String propertyKey) {
      return hierarchy.getEdgeProperties(edge).get(propertyKey);
   }

   private static void setPortProperty(Hierarchy hierarchy, Edge edge, String propertyKey, Object value) {
      hierarchy.getEdgeProperties(edge).put(propertyKey, value);
   }

   /**
    * False when the node or the edge has no snapshot. Example: edge A→N captured under node N, now
    * reconnected as B→N: the source is free because its end changed (A to B), and the target is
    * free because it was N.
    */
   protected boolean isEdgeEndFree(Edge edge, RenderRequest node, boolean source) {
      NodeData data = (NodeData)this.dataByNode.get(node);
      if (data == null) {
         return false;
      } else {
         EdgeData edgeData = (EdgeData)data.getEdgeMap().get(edge);
         if (edgeData == null) {
            return false;
         } else {
            return source ? edgeData.source == node || edgeData.source != edge.source() : edgeData.target == node || edgeData.target != edge.target();
         }
      }
   }
}
