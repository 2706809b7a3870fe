/*
 * Reversible step that shows one node in its graph on activate and hides it again on deactivate.
 */
package app.table;

import app.reflect.Graph;
import app.reflect.RenderRequest;

class NodeActivateTask extends NodeTask {
  RenderRequest node;
  Graph graph;

  NodeActivateTask(Graph graph, RenderRequest node) {
    this.node = node;
    this.graph = graph;
  }

  public void activate() {
    graph.showNode(node);
  }

  public void deactivate() {
    graph.hideNode(node);
  }
}
