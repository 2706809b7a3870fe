package graph.layout.order;

import static org.junit.Assert.*;

import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import graph.layout.DecoratedItem;
import graph.layout.Decoration;
import org.junit.Test;

public class ProxyHolderTest {
    @Test
    public void proxiesAreSetOnce() {
        final SelectionEditor g = new SelectionEditor();
        final RenderRequest a = g.createNode(), b = g.createNode();
        final ProxyHolder h = new ProxyHolder((ProxyHolderAccess)null);
        h.setPrimaryProxy(null);
        h.setPrimaryProxy(a);
        assertSame(a, h.getPrimaryProxy());
        assertEquals("Proxy already set!", assertThrows(RuntimeException.class, () -> h.setPrimaryProxy(b)).getMessage());
        h.setSecondaryProxy(b);
        assertThrows(RuntimeException.class, () -> h.setSecondaryProxy(a));
    }

    @Test
    public void snapshotKeepsDecorationAndIndex() {
        final Decoration d = new Decoration();
        final SnapshotRecord r = new SnapshotRecord(new DecoratedItem() {
            public Decoration getDecoration() {
                return d;
            }

            public int getIndex() {
                return 4;
            }
        }, null);
        assertSame(d, r.getDecoration());
        assertEquals(4, r.getIndex());
        assertEquals(4, r.rank);
    }
}
