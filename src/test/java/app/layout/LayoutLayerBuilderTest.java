/*
 * Tests that LayoutLayerBuilder, started at root, stores layer data for root's subtree under
 * TreeLayout.layerKey in the graph. They also test that release removes and empties that map when
 * the builder made it, and leaves alone a map the graph already had.
 */
package app.layout;

import static org.junit.Assert.*;

import app.reflect.DataMap;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import org.junit.Test;

public class LayoutLayerBuilderTest {
    private final SelectionEditor g = new SelectionEditor();
    /**
     * p is root's parent, so it lies outside the subtree being laid out.
     */
    private final RenderRequest p = g.createNode(), root = g.createNode(), a = g.createNode(), b = g.createNode();
    private final RenderRequest c = g.createNode(), d = g.createNode();
    private final TreeLayout tree = new TreeLayout("tree", Matrix2D.IDENTITY);
    private final LayoutLayerBuilder builder = new LayoutLayerBuilder(tree, new Transform(tree), g, root);

    {
        g.createEdge(p, root);
        g.createEdge(root, a);
        g.createEdge(root, b);
        g.createEdge(a, c);
        g.createEdge(b, d);
        a.x = 40;
    }

    @Test
    public void layersOfTheSubtree() {
        final DataMap layout = new DataMap();
        // Only b gets another element; a and c, which are not in this map, still get layers below.
        layout.set(b, new TreeLayout("other", Matrix2D.IDENTITY));
        builder.setOffset(5);
        builder.execute(layout, new DataMap(), new DataMap());
        final DataMap layers = g.getDataProvider(TreeLayout.layerKey);
        // Root's data has layer index 0, and next() gives the data of the following layer, so a
        // and b share one object.
        final PlacementData top = (PlacementData)layers.get(root);
        assertEquals(0, top.index);
        assertSame(top.next(), layers.get(a));
        assertSame(top.next(), layers.get(b));
        assertSame(top.next().next(), layers.get(c));
        // b's element has another style: b is placed, its child is not
        assertNull(layers.get(d));
        // p sits above root and gets no layer.
        assertNull(layers.get(p));
        assertEquals(55, top.next().items.get(a).getCenterX(), 0);

        // Unregisters the map the builder made and empties it.
        builder.release();
        assertNull(g.getDataProvider(TreeLayout.layerKey));
        assertTrue(layers.isEmpty());
        // A second release is expected to pass without throwing.
        builder.release();
    }

    @Test
    public void releaseKeepsAMapItDidNotMake() {
        final DataMap own = new DataMap();
        g.addDataProvider(TreeLayout.layerKey, own);
        builder.execute(new DataMap(), new DataMap(), new DataMap());
        builder.release();
        assertSame(own, g.getDataProvider(TreeLayout.layerKey));
        // With no other elements, root, a, b, c and d are each placed while p stays out, which
        // gives five entries.
        assertEquals(5, own.size());
    }
}
