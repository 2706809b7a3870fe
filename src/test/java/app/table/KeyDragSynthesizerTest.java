/*
 * DragMode on a CanvasView moves a node while it is dragged. Holding Shift during a drag replays
 * it with the node kept at its starting y, and releasing Shift replays it unconstrained. Escape
 * cancels the drag, puts the node back and removes the one key listener added for the drag.
 * Removing the dragged node ends the drag.
 */
package app.table;

import static java.awt.event.InputEvent.*;
import static java.awt.event.KeyEvent.*;
import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.*;
import java.awt.event.*;

import javax.swing.*;

import org.junit.Test;

import app.reflect.RenderRequest;

/** Needs a display: the keys are typed by a Robot and reach the view only when it has the focus. */
public class KeyDragSynthesizerTest {
    final CanvasView v = new CanvasView();

    void mouse(int id, int x, int y, long when) {
        // Each call sends a mouse event with button 1 held; the callers pass rising timestamps so
        // the events stay in order.
        v.dispatchEvent(new MouseEvent(v, id, when, BUTTON1_DOWN_MASK, x, y, 1, false, BUTTON1));
    }

    @Test
    public void modifierReplaysDragCancelKeyAndRemovalEndIt() throws Exception {
        SelectionEditor g = v.getEditor();
        RenderRequest n = g.createNode();
        g.setCenter(n, 50, 50);
        DragMode d = new DragMode();
        d.setView(v);
        v.addMode(d);
        JFrame f = new JFrame();
        f.add(new JTextField(), BorderLayout.NORTH);
        f.add(v);
        f.setSize(200, 200);
        f.setVisible(true);
        Robot keys = new Robot();
        keys.setAutoWaitForIdle(true);
        mouse(MOUSE_MOVED, 10, 10, 1);
        mouse(MOUSE_PRESSED, 50, 50, 2);
        mouse(MOUSE_DRAGGED, 80, 60, 3);
        // The drag from (50,50) to (80,60) moves the node's centre down by 10.
        assertEquals(60, g.getCenterY(n), 0);
        keys.keyPress(VK_SHIFT);
        // With Shift down the same drag is replayed with y held at 50.
        assertEquals(50, g.getCenterY(n), 0);
        keys.keyRelease(VK_SHIFT);
        assertEquals(60, g.getCenterY(n), 0);
        assertEquals(1, v.getKeyListeners().length);
        keys.keyPress(VK_ESCAPE);
        keys.keyRelease(VK_ESCAPE);
        // Escape returns the node's x to its starting 50 as well.
        assertEquals(50, g.getCenterX(n), 0);
        assertEquals(0, v.getKeyListeners().length);
        mouse(MOUSE_PRESSED, 50, 50, 4);
        mouse(MOUSE_DRAGGED, 60, 50, 5);
        assertTrue(DragMode.isDragging(d));
        // A drag is begun again, so that removing the node, not Escape, is what ends it.
        g.removeNode(n);
        assertFalse(DragMode.isDragging(d));
        f.dispose();
    }
}
