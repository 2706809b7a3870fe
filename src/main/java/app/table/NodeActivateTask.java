package app.table;

import app.reflect.Graph;
import app.reflect.RenderRequest;

/**
 * activate shows the node and deactivate hides it, so each undoes the other
 */
class NodeActivateTask extends NodeTask {
  RenderRequest sn;
  Graph graph;

  NodeActivateTask(Graph graph, RenderRequest sn) {
    this.sn = sn;
    this.graph = graph;
  }

  public void activate() {
    graph.showNode(sn);
  }

  public void deactivate() {
    graph.hideNode(sn);
  }
}
