package app.table;

import app.reflect.NodeList;
import app.reflect.RenderRequest;

/**
 * Prepares nodes for selection.
 */
class SelectionHelper {
    /** Shows each of the nodes that is hidden in the editor, so that it can be selected. */
    static void apply(SelectionEditor editor, NodeList nodes) {
        // Each node in the list is passed to showNode once, in list order.
        for (RenderRequest node : nodes) {
            editor.showNode(node);
        }
    }
}
