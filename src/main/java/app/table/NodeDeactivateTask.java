package app.table;

import app.reflect.Graph;
import app.reflect.RenderRequest;

/**
 * activate hides the node and deactivate shows it again, so each undoes the other
 */
class NodeDeactivateTask extends NodeTask {
  RenderRequest node;
  Graph graph;

  NodeDeactivateTask(Graph graph, RenderRequest node) {
    this.node = node;
    this.graph = graph;
  }

  public void activate() {
    graph.hideNode(node);
  }

  public void deactivate() {
    graph.showNode(node);
  }
}
