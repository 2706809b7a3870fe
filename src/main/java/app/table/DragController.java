package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.IOException;

import app.geom.Vector2;

/**
 * Drag and drop of nodes onto CanvasViews: the drop handler, the preview while dragging, the drop
 * indicator and snapping.
 */
public class DragController {
    static final String DROP_POINT = "DragController.DropPoint";
    /**
     * A JVM-local flavor: the node passes by reference within this JVM and is never serialized.
     */
    private static final DataFlavor FLAVOR = createFlavor();

    /** Whether a copy of the dragged node follows the pointer. */
    boolean dragging = true;
    boolean snapping;
    private boolean indicatorEnabled;
    private final DropHandler dropHandler = new TransferDropHandler(this, null);
    private final Painter painter = new Painter();
    private final BendEditor tool = new BendEditor();
    private PickTarget activeDrag;

    private static DataFlavor createFlavor() {
        try {
            // PickTarget is already loaded here, so the checked exception is only rethrown
            // unchecked.
            return new DataFlavor(DataFlavor.javaJVMLocalObjectMimeType + ";class=" + PickTarget.class.getName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the view a drop target of this controller. */
    public DropTarget install(CanvasView view) {
        // Both copy and move drops are accepted.
        return new DropTarget(view, DnDConstants.ACTION_COPY_OR_MOVE, new NavigationDropListener(this, view));
    }

    /** Starts dragging the node from a drag gesture; the drag ends through a DragEndHandler. */
    public void startDrag(DragGestureEvent gesture, final PickTarget node) {
        // Set before startDrag so the node is known from the first drag event on.
        activeDrag = node;
        // A null cursor lets the drag source choose its default cursor for the action.
        gesture.startDrag(null, new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {FLAVOR};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return FLAVOR.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                if (!isDataFlavorSupported(flavor)) {
                    throw new UnsupportedFlavorException(flavor);
                }
                // Hands over the node itself, not a copy; performDrop makes the copy.
                return node;
            }
        }, new DragEndHandler(this));
    }

    public void setDragging(boolean dragging) {
        this.dragging = dragging;
    }

    public void setSnapping(boolean snapping) {
        this.snapping = snapping;
    }

    public boolean isIndicatorEnabled() {
        return indicatorEnabled;
    }

    public void setIndicatorEnabled(boolean enabled) {
        indicatorEnabled = enabled;
    }

    public Painter getPainter() {
        return painter;
    }

    /** Puts a copy of the node into the view's graph, centred at x, y. */
    public boolean performDrop(CanvasView view, PickTarget node, double x, double y) {
        // The copy, not the dragged node, joins the graph, and its centre, not its corner, lands
        // on the drop point.
        PickTarget copy = node.copy();
        copy.setCenter(x, y);
        view.getEditor().createRequest(copy);
        // Always reports success.
        return true;
    }

    public void finishDrop(CanvasView view) {
        view.updateView();
    }

    /** The node the transferable carries, or null. */
    public Object extractData(Transferable transferable) {
        // Both failures mean no node: the caller gets null instead of an exception.
        try {
            return transferable.getTransferData(FLAVOR);
        } catch (UnsupportedFlavorException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    static DataFlavor getAcceptedFlavor() {
        return FLAVOR;
    }

    static boolean acceptsDrag(DropTargetDragEvent event, DataFlavor flavor) {
        return event.isDataFlavorSupported(flavor);
    }

    static boolean acceptsDrop(DropTargetDropEvent event, DataFlavor flavor) {
        return event.isDataFlavorSupported(flavor);
    }

    static BendEditor getTool(DragController controller) {
        return controller.tool;
    }

    static DropHandler getDropHandler(DragController controller) {
        return controller.dropHandler;
    }

    /** Whether the view has a node the drop indicator can point from. */
    static boolean hasDropTarget(CanvasView view) {
        // An empty graph has no node to point from.
        return view.getEditor().nodeCount() > 0;
    }

    /** Stores the pointer of the drop, or null, for the view. */
    static void setDropPoint(CanvasView view, Vector2 point) {
        view.putClientProperty(DROP_POINT, point);
    }

    static void setActiveDrag(DragController controller, PickTarget node) {
        controller.activeDrag = node;
    }
}
