/*
 * Checks that a PropertyChangeListeners group, registered on a CanvasView for "Zoom", passes each
 * change event to every member in the order the members were added.
 */
package app.table;

import static org.junit.Assert.*;

import java.beans.PropertyChangeListener;

import org.junit.Test;

public class PropertyChangeListenersTest {
    @Test
    public void forwardsToEachInOrder() {
        final StringBuilder order = new StringBuilder();
        PropertyChangeListeners all = new PropertyChangeListeners();
        all.add((PropertyChangeListener) e -> order.append("a" + e.getNewValue()));
        all.add((PropertyChangeListener) e -> order.append("b" + e.getNewValue()));
        CanvasView v = new CanvasView();
        v.addPropertyChangeListener("Zoom", all);
        v.setZoom(2);
        // Zoom 2 arrives as the double 2.0, so each listener appends its letter plus "2.0", and
        // "a" before "b" shows that insertion order is kept.
        assertEquals("a2.0b2.0", order.toString());
    }
}
