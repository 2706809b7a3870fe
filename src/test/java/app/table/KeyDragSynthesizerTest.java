package app.table;

import static java.awt.event.InputEvent.*;
import static java.awt.event.KeyEvent.*;
import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.event.*;

import org.junit.Test;

import app.reflect.RenderRequest;

public class KeyDragSynthesizerTest {
    final CanvasView v = new CanvasView();

    void mouse(int id, int x, int y, long when) {
        v.dispatchEvent(new MouseEvent(v, id, when, BUTTON1_DOWN_MASK, x, y, 1, false, BUTTON1));
    }

    void key(boolean press, int mods, int code) {
        KeyEvent e = new KeyEvent(v, press ? KEY_PRESSED : KEY_RELEASED, 0, mods, code, CHAR_UNDEFINED);
        for (KeyListener k : v.getKeyListeners()) {
            if (press) k.keyPressed(e); else k.keyReleased(e);
        }
    }

    @Test
    public void modifierReplaysDragCancelKeyAndRemovalEndIt() {
        SelectionEditor g = v.getEditor();
        RenderRequest n = g.createNode();
        g.setCenter(n, 50, 50);
        DragMode d = new DragMode();
        d.setView(v);
        v.addMode(d);
        mouse(MOUSE_MOVED, 10, 10, 1);
        mouse(MOUSE_PRESSED, 50, 50, 2);
        mouse(MOUSE_DRAGGED, 80, 60, 3);
        assertEquals(60, g.getCenterY(n), 0);
        key(true, SHIFT_DOWN_MASK, VK_SHIFT);
        assertEquals(50, g.getCenterY(n), 0);
        key(false, 0, VK_SHIFT);
        assertEquals(60, g.getCenterY(n), 0);
        assertEquals(1, v.getKeyListeners().length);
        key(false, 0, VK_ESCAPE);
        assertEquals(50, g.getCenterX(n), 0);
        assertEquals(0, v.getKeyListeners().length);
        mouse(MOUSE_PRESSED, 50, 50, 4);
        mouse(MOUSE_DRAGGED, 60, 50, 5);
        assertTrue(DragMode.isDragging(d));
        g.removeNode(n);
        assertFalse(DragMode.isDragging(d));
    }
}
