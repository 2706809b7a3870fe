/*
 * Applies a style to the edges or the nodes reached through a cursor, in the context of a
 * SelectionEditor.
 */
package app.table;

import b.reflect.EdgeCursor;
import b.reflect.NodeCursor;

public interface StyleApplier
{
    void applyStyle(SelectionEditor selectionEditor, EdgeCursor edges);

    void applyStyle(SelectionEditor selectionEditor, NodeCursor nodes);
}
