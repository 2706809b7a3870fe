/*
 * ModeManager keeps a stack of modes and installs the active one on the current view of its
 * ViewHost. pushMode makes the pushed mode an active child and deactivates the one below it.
 * Changing the host's view moves the mode to the new view, and a view that is not a CanvasView
 * deactivates it. After detach, view changes no longer install anything. getRegistry returns a
 * snapshot that later register and unregister calls do not touch.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.*;

import org.junit.Test;

public class ModeManagerTest {
    @Test
    public void modesFollowHostStackAndViews() {
        CanvasView a = new CanvasView(), b = new CanvasView();
        ViewHost host = new ViewHost(a);
        final ModeManager m = new ModeManager();
        ViewMode base = new ViewMode(), child = new ViewMode();
        final List<Object> seen = new ArrayList<>();
        m.addChangeListener(e -> seen.add(m.getMode()));
        m.replaceMode(base);
        // The mode given before the host existed becomes active as soon as the host is set.
        m.setHost(host);
        assertTrue(base.isActive() && base.getView() == a);
        m.pushMode(child);
        assertTrue(child.isChildMode() && child.isActive() && !base.isActive());
        m.popMode();
        assertEquals(Arrays.asList(base), a.getModes());
        host.setCurrentView(b);
        assertTrue(a.getModes().isEmpty() && b.getModes().contains(base));
        // A bare View cannot take the mode, so base ends up inactive.
        host.setCurrentView(new View() { });
        assertFalse(base.isActive());
        host.setCurrentView(b);
        m.detach();
        assertTrue(b.getModes().isEmpty());
        // After detach, switching back to a does not reinstall base.
        host.setCurrentView(a);
        assertTrue(a.getModes().isEmpty());
        // The change listener saw these three modes, in this order, over the steps above.
        assertEquals(Arrays.asList(null, base, child), seen);
        m.replaceMode(child);
        try {
            // replaceMode left one mode on the stack, and popping it throws EmptyStackException.
            m.popMode();
            fail();
        } catch (EmptyStackException e) {
        }
        m.register(base);
        List<Object> snapshot = m.getRegistry();
        m.register(child);
        m.unregister(base);
        assertEquals(Arrays.asList(base), snapshot);
        assertEquals(Arrays.asList(child), m.getRegistry());
    }
}
