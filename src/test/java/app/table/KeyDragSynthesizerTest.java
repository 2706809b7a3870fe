package app.table;

import static java.awt.event.InputEvent.BUTTON1_DOWN_MASK;
import static java.awt.event.InputEvent.SHIFT_DOWN_MASK;
import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

import org.junit.Test;

import app.reflect.RenderRequest;

public class KeyDragSynthesizerTest {
    private final CanvasView v = new CanvasView();

    private void mouse(int id, int x, int y, int mods, long when) {
        v.dispatchEvent(new MouseEvent(v, id, when, mods, x, y, 1, false, BUTTON1));
    }

    private KeyEvent key(int id, int mods, int code) {
        return new KeyEvent(v, id, 0, mods, code, KeyEvent.CHAR_UNDEFINED);
    }

    @Test
    public void modifierReplaysDragCancelKeyAndRemovalEndIt() {
        SelectionEditor g = v.getEditor();
        RenderRequest n = g.createNode();
        g.setCenter(n, 50, 50);
        DragMode d = new DragMode();
        d.setView(v);
        v.addMode(d);
        mouse(MOUSE_MOVED, 10, 10, 0, 1);
        mouse(MOUSE_PRESSED, 50, 50, BUTTON1_DOWN_MASK, 2);
        mouse(MOUSE_DRAGGED, 80, 60, BUTTON1_DOWN_MASK, 3);
        assertEquals(80, g.getCenterX(n), 0);
        assertEquals(60, g.getCenterY(n), 0);
        KeyListener k = v.getKeyListeners()[0];
        k.keyPressed(key(KeyEvent.KEY_PRESSED, SHIFT_DOWN_MASK, KeyEvent.VK_SHIFT));
        assertEquals(50, g.getCenterY(n), 0);
        k.keyReleased(key(KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_SHIFT));
        assertEquals(60, g.getCenterY(n), 0);
        assertEquals(1, v.getKeyListeners().length);
        k.keyReleased(key(KeyEvent.KEY_RELEASED, 0, KeyEvent.VK_ESCAPE));
        assertEquals(50, g.getCenterX(n), 0);
        assertFalse(DragMode.isDragging(d));
        assertEquals(0, v.getKeyListeners().length);
        mouse(MOUSE_PRESSED, 50, 50, BUTTON1_DOWN_MASK, 4);
        mouse(MOUSE_DRAGGED, 60, 50, BUTTON1_DOWN_MASK, 5);
        assertTrue(DragMode.isDragging(d));
        g.removeNode(n);
        assertFalse(DragMode.isDragging(d));
    }
}
