/*
 * Checks that each proxy slot of ProxyHolder accepts one node: setting null leaves the slot open,
 * and setting a second node throws "Proxy already set!".
 */
package graph.layout.order;

import static org.junit.Assert.*;

import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import org.junit.Test;

public class ProxyHolderTest {
    @Test
    public void proxiesAreSetOnce() {
        final SelectionEditor g = new SelectionEditor();
        final RenderRequest a = g.createNode(), b = g.createNode();
        final ProxyHolder h = new ProxyHolder((ProxyHolderAccess)null);
        // Null does not fill the slot, so a can still be set afterwards.
        h.setPrimaryProxy(null);
        h.setPrimaryProxy(a);
        assertSame(a, h.getPrimaryProxy());
        assertEquals("Proxy already set!", assertThrows(RuntimeException.class, () -> h.setPrimaryProxy(b)).getMessage());
        h.setSecondaryProxy(b);
        // The secondary slot follows the same once-only rule on its own.
        assertThrows(RuntimeException.class, () -> h.setSecondaryProxy(a));
    }
}
