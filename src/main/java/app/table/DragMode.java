package app.table;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import app.reflect.RenderRequest;

/**
 * A mode that drags the node under the pointer; while the modifier is down the move keeps to its
 * main axis. The cancel key or removing the node puts an end to the drag.
 */
public class DragMode extends ViewMode {
    MouseEvent lastMoveEvent;
    MouseEvent lastDragEvent;
    MouseEvent lastReleaseEvent;
    private final int modifierMask = InputEvent.SHIFT_MASK;
    private boolean modifierDown;
    private int cancelKeyCode = KeyEvent.VK_ESCAPE;
    private boolean keyCancelDisabled;
    private boolean dragging;
    private RenderRequest draggedNode;
    private double startX;
    private double startY;
    private double pressX;
    private double pressY;
    private KeyDragSynthesizer keyListener;
    private final ParentRemovalListener removalListener = new ParentRemovalListener(this);

    /** The old-style modifier mask of the key that locks the axis. */
    public int getModifierMask() {
        return modifierMask;
    }

    /** 0 means no cancel key. */
    public void setCancelKeyCode(int keyCode) {
        cancelKeyCode = keyCode;
    }

    public void setKeyCancelDisabled(boolean disabled) {
        keyCancelDisabled = disabled;
    }

    /** Focuses the view and takes the topmost node under the pointer as the node to drag. */
    public void mousePressed(MouseEvent e) {
        view.requestFocusInWindow();
        pressX = view.toX(e.getX());
        pressY = view.toY(e.getY());
        draggedNode = null;
        SelectionEditor graph = view.getEditor();
        // The loop does not stop at the first hit, so the last hit in cursor order is kept.
        for (app.reflect.NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
            if (graph.getBounds(nc.node()).contains(pressX, pressY)) {
                draggedNode = nc.node();
            }
        }
        if (draggedNode != null) {
            // The start is the node's centre, not the press point, so the node moves by the
            // pointer's travel without jumping to it.
            startX = graph.getCenterX(draggedNode);
            startY = graph.getCenterY(draggedNode);
        }
    }

    public void mouseMoved(MouseEvent e) {
        lastMoveEvent = e;
        // The axis lock follows the modifier state at the latest move or drag.
        modifierDown = (e.getModifiers() & modifierMask) != 0;
    }

    /**
     * Moves the node by the pointer's travel since the press; the first drag hooks the key
     * synthesizer to the view and the removal listener to the graph.
     */
    public void mouseDragged(MouseEvent e) {
        lastDragEvent = e;
        modifierDown = (e.getModifiers() & modifierMask) != 0;
        if (draggedNode == null) {
            return;
        }
        if (!dragging) {
            dragging = true;
            view.getEditor().addGraphListener(removalListener);
            // The key listener is added once and kept across drags. The removal listener is added
            // per drag and removed in endDrag.
            if (keyListener == null) {
                keyListener = new KeyDragSynthesizer(this);
                view.addKeyListener(keyListener);
            }
        }
        // Travel is measured from the press, not from the previous drag event.
        double dx = view.toX(e.getX()) - pressX;
        double dy = view.toY(e.getY()) - pressY;
        if (modifierDown) {
            // A tie keeps the horizontal move: travel (5, -5) becomes (5, 0).
            if (Math.abs(dx) >= Math.abs(dy)) {
                dy = 0;
            } else {
                dx = 0;
            }
        }
        view.getEditor().setCenter(draggedNode, startX + dx, startY + dy);
        view.updateView();
    }

    public void mouseReleased(MouseEvent e) {
        lastReleaseEvent = e;
        if (dragging) {
            endDrag();
        }
        // Cleared even when no drag began, so a drag without a new press moves nothing.
        draggedNode = null;
    }

    /** Puts the dragged node back where the drag started and ends the drag. */
    public void cancel() {
        if (!dragging) {
            return;
        }
        // Restores the centre saved at the press.
        view.getEditor().setCenter(draggedNode, startX, startY);
        endDrag();
        draggedNode = null;
        view.updateView();
    }

    private void endDrag() {
        dragging = false;
        view.getEditor().removeListener(removalListener);
    }

    static boolean isModifierDown(DragMode mode) {
        return mode.modifierDown;
    }

    static boolean isKeyCancelDisabled(DragMode mode) {
        return mode.keyCancelDisabled;
    }

    static boolean isDragging(DragMode mode) {
        return mode.dragging;
    }

    static int getCancelKeyCode(DragMode mode) {
        return mode.cancelKeyCode;
    }

    static void setKeyListener(DragMode mode, KeyDragSynthesizer listener) {
        mode.keyListener = listener;
    }

    static RenderRequest getDraggedNode(DragMode mode) {
        return mode.draggedNode;
    }
}
