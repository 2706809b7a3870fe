/*
 * Swing action that rebuilds the editor's selection from the nodes it currently reports as
 * selectable. Each of them is connected with the editor's centre node, in the direction given by
 * reverse. The centre node is then selected, along with the routing target most of them share when
 * that target outnumbers the nodes without one. The change runs between beginEdit and endEdit,
 * after which the view is refreshed.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.AbstractAction;

import app.reflect.CountMap;
import app.reflect.NodeCursor;
import app.reflect.NodeList;
import app.reflect.RenderRequest;
import app.table.model.EdgeRouting;

class SelectionAction extends AbstractAction {
  CanvasView view;
  boolean reverse;

  public SelectionAction(CanvasView view, boolean reverse) {
    this.view = view;
    this.reverse = reverse;
  }

  public void actionPerformed(ActionEvent e) {
    CanvasView targetView = findView(e);
    if (targetView != null) {
      applyToView(targetView);
      targetView.getEditor().refresh();
    }
  }

  /**
   * Does nothing when no node is selectable. endEdit sits in finally so the edit is closed even if
   * a step throws.
   */
  public void applyToView(CanvasView targetView) {
    SelectionEditor editor = targetView.getEditor();
    NodeList selected = collectSelected(editor);
    if (!selected.isEmpty()) {
      editor.beginEdit();
      try {
        NodeList expansion = computeTargets(editor, selected);
        postProcess(editor, expansion, selected);
        selectNodes(editor, expansion, selected);
      } finally {
        editor.endEdit();
      }
      targetView.refreshView();
      targetView.invalidateView();
    }
  }

  /**
   * Example: five selected nodes, three mapping to T, one to U and one unmapped, give T three, U
   * one and minCount one. T joins the result because three exceeds one.
   */
  protected NodeList computeTargets(SelectionEditor editor, NodeList selected) {
    final boolean debug = DebugFlags.enabled;
    NodeList result = new NodeList();
    if (selected.size() > 0) {
      RenderRequest focusNode = editor.getCenterNode();
      result.add(focusNode);
      CountMap counts = editor.getCounts();
      ArrayList nodeCandidates = new ArrayList();
      EdgeRouting mapper = editor.getRouting();
      int minCount = 0;
      NodeCursor nc = selected.cursor();
      int reverseFlag;
      while (true) {
        if (nc.hasNext()) {
          RenderRequest selectedNode = nc.next();
          reverseFlag = this.reverse ? 1 : 0;
          if (debug)
            break;
          if (reverseFlag != 0) {
            editor.connect(selectedNode, focusNode);
            if (debug)
              editor.connect(focusNode, selectedNode);
          } else {
            editor.connect(focusNode, selectedNode);
          }
          // With no routing every node counts as unmapped, so no candidate is found and mapper is
          // never used below.
          RenderRequest n = mapper == null ? null : mapper.targetOf(selectedNode);
          counting: {
            // selected nodes without a mapped target are only counted
            if (n == null) {
              minCount++;
              if (!debug)
                break counting;
            }
            int c = counts.getInt(n);
            // Counts live in the editor's CountMap and are not reset here, so only targets still
            // at zero become candidates.
            if (c == 0) {
              nodeCandidates.add(n);
            }
            c++;
            counts.put(n, c);
          }
          nc.advance();
          if (!debug)
            continue;
        }
        reverseFlag = 0;
        break;
      }
      int maxCount = reverseFlag;
      RenderRequest maxCountNode = null;
      Iterator iter = nodeCandidates.iterator();
      int current;
      int limit;
      while (true) {
        if (iter.hasNext()) {
          RenderRequest n = (RenderRequest) iter.next();
          int nCount = counts.getInt(n);
          current = maxCount;
          limit = nCount;
          if (debug)
            break;
          // Strict comparison keeps the earliest candidate on a tie.
          if (current >= limit)
            continue;
          maxCount = nCount;
          maxCountNode = n;
          if (!debug)
            continue;
        }
        current = maxCount;
        limit = minCount;
        break;
      }
      // the most frequent target is added only if it outnumbers the unmapped nodes
      if (current > limit) {
        mapper.addNode(result, maxCountNode);
      }
      return result;
    }
    return result;
  }

  /**
   * Gathers every node the editor reports as selectable, in cursor order.
   */
  protected NodeList collectSelected(SelectionEditor editor) {
    final boolean debug = DebugFlags.enabled;
    NodeList selected = new NodeList();
    for (NodeCursor nc = editor.nodeCursor(); nc.hasNext();) {
      RenderRequest n = nc.next();
      if (editor.isSelectable(n)) {
        selected.add(n);
      }
      nc.advance();
      if (debug)
        break;
    }
    return selected;
  }

  protected void postProcess(SelectionEditor editor, NodeList expansion, NodeList input) {
    SelectionHelper.apply(editor, expansion);
  }

  protected void selectNodes(SelectionEditor editor, NodeList expansion, NodeList selected) {
    final boolean debug = DebugFlags.enabled;
    // The old selection is cleared first so that it does not survive alongside the expansion
    // nodes.
    editor.clearSelection();
    for (NodeCursor nc = expansion.cursor(); nc.hasNext();) {
      RenderRequest n = nc.next();
      editor.setSelected(n, true);
      nc.advance();
      if (debug)
        return;
    }
  }

  protected CanvasView findView(ActionEvent e) {
    return ViewFinder.find(e, view);
  }
}
