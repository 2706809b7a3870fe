/*
 * Boolean map view over a SelectionEditor: writes set a node's selection and reads ask
 * isSelectable; keys must be RenderRequest instances.
 */
package app.table;

import app.layout.BooleanMapper;
import app.reflect.RenderRequest;

final class SelectionAdapter extends BooleanMapper {
  private SelectionEditor graph;

  SelectionAdapter(SelectionEditor graph) {
    this.graph = graph;
  }

  public void setSelected(Object key, boolean s) {
    graph.setSelected((RenderRequest) key, s);
  }

  public boolean getBool(Object key) {
    return graph.isSelectable((RenderRequest) key);
  }
}
