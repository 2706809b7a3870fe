package app.table;

import app.reflect.Graph;
import app.reflect.RenderRequest;

/**
 * activate hides the node and deactivate shows it again, so each undoes the other
 */
class NodeDeactivateTask extends NodeTask {
  RenderRequest sn;
  Graph graph;

  NodeDeactivateTask(Graph graph, RenderRequest sn) {
    this.sn = sn;
    this.graph = graph;
  }

  public void activate() {
    graph.hideNode(sn);
  }

  public void deactivate() {
    graph.showNode(sn);
  }
}
