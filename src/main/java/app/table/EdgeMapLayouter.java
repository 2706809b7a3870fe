/*
 * Extends the base map layouter so that, while one graph is mapped onto another, selection and
 * node pairing carry over to the temporary graph's EdgeRouting. beforeLayout must run first: it
 * fixes the selection lookup read by markEdge and the routing that markEdge and mapEdges write to.
 * markEdge selects a source whenever its target is selected. mapEdges pairs each node whose COPY
 * value matches another node's ORIGINAL value, connects their images, and finally clears both
 * fields, so markEdge only works between the two calls.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

import app.graph.keys.NodeKeys;
import app.layout.LayoutOptions;
import app.layout.MapLayouter;
import app.layout.ShapeUtil;
import app.reflect.EdgeTarget;
import app.reflect.Graph;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.reflect.RenderRequest;
import app.table.model.EdgeRouting;

public class EdgeMapLayouter extends MapLayouter {
  private NodeMap selectedNodes;
  private EdgeRouting edgeMapper;

  public EdgeMapLayouter() {
    this(new DefaultOptions());
  }

  public EdgeMapLayouter(LayoutOptions options) {
    super(options);
  }

  /**
   * Selection comes from g's routing when it has one, else from g's SELECTED node map. With
   * neither, a constant false map is used and, with DebugFlags off, the method returns without
   * setting edgeMapper; markEdge then never reaches it because getBool is always false.
   */
  protected void beforeLayout(Graph g, Graph tmp) {
    final boolean debug = DebugFlags.enabled;
    super.beforeLayout(g, tmp);
    EdgeRouting emap = getEdgeMapper(g);
    if (emap != null) {
      selectedNodes = emap.getSelectedNodes();
      if (debug)
        selectedNodes = g.getNodeMap(NodeKeys.SELECTED);
    } else {
      selectedNodes = g.getNodeMap(NodeKeys.SELECTED);
    }
    if (selectedNodes == null) {
      selectedNodes = ShapeUtil.constantMap(Boolean.FALSE);
      if (!debug)
        return;
    }
    edgeMapper = getEdgeMapper(tmp);
    if (edgeMapper == null) {
      // No routing on tmp yet, so one is created and stored on tmp, which must then be a
      // SelectionEditor or the cast throws ClassCastException.
      edgeMapper = new EdgeRouting(tmp);
      ((SelectionEditor) tmp).setRouting(edgeMapper);
    }
  }

  public void mapEdges(Graph g, Graph gc, Map nodeMap, Map edgeMap) {
    final boolean debug = DebugFlags.enabled;
    super.mapEdges(g, gc, nodeMap, edgeMap);
    NodeMap origsMap, copiesMap;
    EdgeRouting emap = getEdgeMapper(g);
    if (emap != null) {
      origsMap = emap.getOriginals();
      copiesMap = emap.getCopies();
      if (debug) {
        origsMap = g.getNodeMap(NodeKeys.ORIGINAL);
        copiesMap = g.getNodeMap(NodeKeys.COPY);
      }
    } else {
      origsMap = g.getNodeMap(NodeKeys.ORIGINAL);
      copiesMap = g.getNodeMap(NodeKeys.COPY);
    }
    if (edgeMapper != null && origsMap != null && copiesMap != null) {
      // Keyed by ORIGINAL value and giving the node that carries it; if two nodes share a value,
      // the later one wins.
      HashMap origsSourceMap = new HashMap();
      HashMap copiesSourceMap = new HashMap();
      NodeCursor nc = g.nodeCursor();
      while (true) {
        if (nc.hasNext()) {
          RenderRequest n = nc.next();
          origsSourceMap.put(origsMap.get(n), n);
          nc.advance();
          if (debug)
            break;
          if (!debug)
            continue;
        }
        // A fresh cursor lets the next pass start again from the first node.
        nc = g.nodeCursor();
        break;
      }
      while (true) {
        if (nc.hasNext()) {
          RenderRequest n = nc.next();
          // Maps each node to the node whose ORIGINAL value equals its COPY value. For example, B
          // with COPY k pairs with A holding ORIGINAL k; no match gives null.
          copiesSourceMap.put(n, origsSourceMap.get(copiesMap.get(n)));
          nc.advance();
          if (debug)
            break;
          if (!debug)
            continue;
        }
        nc = g.nodeCursor();
        break;
      }
      do {
        if (!nc.hasNext())
          break;
        RenderRequest n = nc.next();
        RenderRequest partner = (RenderRequest) copiesSourceMap.get(n);
        if (debug)
          return;
        if (partner != null) {
          RenderRequest image = (RenderRequest) nodeMap.get(n);
          if (image != null) {
            RenderRequest partnerImage = (RenderRequest) nodeMap.get(partner);
            if (partnerImage != null) {
              // Images are looked up through nodeMap, and pairs with either end unmapped are
              // skipped.
              edgeMapper.connect(image, partnerImage);
            }
          }
        }
        nc.advance();
      } while (!debug);
    }
    edgeMapper = null;
    selectedNodes = null;
  }

  private EdgeRouting getEdgeMapper(Graph g) {
    EdgeRouting emap = null;
    if (g instanceof SelectionEditor) {
      emap = ((SelectionEditor) g).getRouting();
    } else {
      if (EdgeRouting.forGraph(g) != null) {
        emap = EdgeRouting.forGraph(g);
      }
    }
    return emap;
  }

  protected void markEdge(RenderRequest tgt, RenderRequest src) {
    super.markEdge(tgt, src);
    if (selectedNodes.getBool(tgt)) {
      edgeMapper.select(src);
    }
  }

  protected void mapEdgeTarget(EdgeTarget tgt, EdgeTarget src) {
    super.mapEdgeTarget(tgt, src);
  }
}
