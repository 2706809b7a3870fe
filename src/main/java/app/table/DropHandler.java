/*
 * Defines which drags and drops a canvas accepts and how dropped data becomes a node. Subclasses
 * supply the three acceptance tests and the conversion, and the public methods combine or route
 * through them.
 */
package app.table;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;

/**
 * Decides which drags and drops a canvas takes and turns their data into the dragged node.
 */
public abstract class DropHandler {
    public abstract boolean acceptDrag(DropTargetDragEvent event);

    public abstract boolean canDrop(DropTargetDragEvent event);

    public abstract boolean acceptDrop(DropTargetDropEvent event);

    protected abstract Object convert(Transferable transferable);

    /**
     * A drag passes if either acceptDrag or canDrop says yes.
     */
    public boolean isDragAcceptable(DropTargetDragEvent event) {
        return acceptDrag(event) || canDrop(event);
    }

    public boolean isDropAcceptable(DropTargetDropEvent event) {
        return acceptDrop(event);
    }

    /**
     * Both overloads pass the event's Transferable to convert.
     */
    public Object getDraggedNode(DropTargetDragEvent event) {
        return convert(event.getTransferable());
    }

    public Object getDraggedNode(DropTargetDropEvent event) {
        return convert(event.getTransferable());
    }
}
