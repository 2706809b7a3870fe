/*
 * Handles drops of transferable data for a DragController. Drag offers are checked against the
 * controller's accepted flavor, and dropped data is converted through the controller's
 * extractData.
 */
package app.table;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

final class TransferDropHandler extends DropHandler
{
    private final DragController controller;

    private TransferDropHandler(DragController controller) {
        this.controller = controller;
    }

    /**
     * Returns false for every drag, independent of canDrop, which alone checks the accepted
     * flavor.
     */
    public boolean acceptDrag(DropTargetDragEvent event) {
        return false;
    }

    public boolean canDrop(DropTargetDragEvent event) {
        return DragController.acceptsDrag(event, DragController.getAcceptedFlavor());
    }

    public boolean acceptDrop(DropTargetDropEvent event) {
        return DragController.acceptsDrop(event, DragController.getAcceptedFlavor());
    }

    protected Object convert(Transferable transferable) {
        return controller.extractData(transferable);
    }

    TransferDropHandler(DragController controller, DropHandlerAccess access) {
        this(controller);
    }
}
