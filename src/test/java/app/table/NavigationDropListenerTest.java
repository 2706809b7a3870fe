/*
 * DragController installs a DropTarget on a view. Dragging a node view over the view adds a
 * DropListenerAdapter overlay and a PreviewLayer, whose preview node follows the pointer. A drop
 * adds a node there with the same label placement, clears the overlays and the selection, and
 * reports success. With snapping on, the preview snaps to the nearby node's centre and the tool's
 * listener joins the overlays. A drop of an unsupported flavour adds nothing and never calls
 * dropComplete. dragExit clears the overlays, and plain text gets no overlays at all.
 */
package app.table;

import static java.awt.dnd.DnDConstants.ACTION_COPY;
import static org.junit.Assert.*;

import java.awt.Point;
import java.awt.datatransfer.*;
import java.awt.dnd.*;

import org.junit.Test;

import app.geom.Vector2;
import app.reflect.*;

/** Needs a display: DropTarget refuses a headless toolkit. */
public class NavigationDropListenerTest {
    final CanvasView v = new CanvasView();
    final DragController dc = new DragController();
    final DropTarget dt = dc.install(v);
    final SelectionEditor source = new SelectionEditor();
    final PickTarget node = source.getNodeView(source.createNode());
    /**
     * Whatever flavour is asked for, the data yields the source node view.
     */
    Transferable data = new StringSelection("") {
        public Object getTransferData(DataFlavor f) {
            return node;
        }
    };
    Boolean completed;

    DropTargetDragEvent drag(int x, int y) {
        return new DropTargetDragEvent(dt.getDropTargetContext(), new Point(x, y), ACTION_COPY, ACTION_COPY) {
            public Transferable getTransferable() {
                return data;
            }
        };
    }

    /**
     * ok decides the flavour check, and dropComplete stores its result in completed for the
     * assertions.
     */
    DropTargetDropEvent drop(int x, int y, final boolean ok) {
        return new DropTargetDropEvent(dt.getDropTargetContext(), new Point(x, y), ACTION_COPY, ACTION_COPY) {
            public Transferable getTransferable() {
                return data;
            }

            public boolean isDataFlavorSupported(DataFlavor f) {
                return ok;
            }

            public void dropComplete(boolean success) {
                completed = success;
            }
        };
    }

    Vector2 preview() {
        // The first overlay's editor holds the preview node; its centre is what the pointer should
        // move.
        SelectionEditor sel = ((DropListenerAdapter) v.getOverlays().get(0)).interaction;
        PickTarget p = sel.resolve(sel.nodes().node());
        return new Vector2(p.getCenterX(), p.getCenterY());
    }

    @Test
    public void previewFollowsPointerAndDropLandsThere() {
        SelectionEditor g = v.getEditor();
        RenderRequest target = g.createNode();
        g.setCenter(target, 150, 150);
        dc.setIndicatorEnabled(true);
        // A label placement and size are set here so the drop can be shown to copy them.
        node.getLabel(0).setPlacement(1, 101);
        node.getLabel(0).setSize(40, 10);
        dt.dragEnter(drag(60, 45));
        assertTrue(v.getOverlays().get(1) instanceof PreviewLayer);
        assertEquals(new Vector2(60, 45), preview());
        dt.dragOver(drag(70, 47));
        assertEquals(new Vector2(70, 47), preview());
        g.setSelected(target, true);
        dt.drop(drop(80, 50, true));
        assertTrue(v.getOverlays().isEmpty() && v.getSelection().isEmpty() && completed);
        NodeCursor nc = g.nodes();
        // The first node is the pre-existing target, so next() reaches the dropped one.
        nc.next();
        assertEquals(new Vector2(80, 50), g.getCenter(nc.node()));
        NodeLabel label = g.getNodeView(nc.node()).getLabel(0);
        assertTrue(label.getPosition() == 101 && label.getHeight() == 10);
        dc.setSnapping(true);
        dt.dragEnter(drag(60, 45));
        dt.dragOver(drag(145, 152));
        // (145,152) lies near the target at (150,150), so snapping moves the preview onto it.
        assertEquals(new Vector2(150, 150), preview());
        assertTrue(v.getOverlays().contains(DragController.getTool(dc).getListener()));
        completed = null;
        dt.drop(drop(145, 152, false));
        // completed stays null because dropComplete is never called, and the count of 2 shows the
        // refused drop added no node.
        assertTrue(v.getOverlays().isEmpty() && completed == null && g.nodeCount() == 2);
        dt.dragEnter(drag(60, 45));
        dt.dragExit(null);
        assertTrue(v.getOverlays().isEmpty());
        // This StringSelection does not override getTransferData, so it offers no node view.
        data = new StringSelection("plain text");
        dt.dragEnter(drag(60, 45));
        dt.dragOver(drag(145, 152));
        assertTrue(v.getOverlays().isEmpty());
    }
}
