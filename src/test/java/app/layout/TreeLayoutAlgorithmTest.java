/*
 * Exercises TreeLayoutAlgorithm.placeSubtree on a root with two leaf children a and b. Children
 * are laid side by side left to right, with their bottoms on a common baseline and levelSeparation
 * apart, and the root is centred above them. The fixture shares one graph, one algorithm and two
 * DataMaps across the tests, and place rewrites the positions and map entries it depends on before
 * each call. Other tests cover connector points per arrow style byte, the align-edge data
 * provider, collectNodes, child order and the separation setters.
 */
package app.layout;

import static org.junit.Assert.*;

import app.reflect.DataMap;
import app.reflect.PointList;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import org.junit.Test;

public class TreeLayoutAlgorithmTest {
    private final SelectionEditor g = new SelectionEditor();
    private final RenderRequest root = g.createNode(), a = g.createNode(), b = g.createNode();
    private final TreeLayoutAlgorithm alg = new TreeLayoutAlgorithm();
    private final DataMap rootMap = new DataMap(), childMap = new DataMap();

    private final app.reflect.Edge ra = g.createEdge(root, a), rb = g.createEdge(root, b);

    /**
     * Starts a and b far from where they end up (a at 200,500, b at y 300), so the results show
     * that placeSubtree moved them. It widens b to 60 and fills rootMap with the root's Transform
     * bounds and childMap with fresh NodeBounds for a and b.
     */
    private NodeBounds place(final byte style) {
        root.x = root.y = 0;
        a.x = 200;
        a.y = 500;
        b.y = 300;
        b.width = 60;
        alg.setLevelSeparation(10);
        rootMap.set(root, new Transform(null).getBounds(root));
        childMap.set(a, new NodeBounds(a));
        childMap.set(b, new NodeBounds(b));
        return alg.placeSubtree(rootMap, childMap, g, root, style);
    }

    private static void assertPoints(final PointList points, final double... xy) {
        assertEquals(xy.length / 2, points.size());
        for (int i = 0; i < points.size(); i++) {
            assertEquals(xy[2 * i], points.get(i).getX(), 1e-9);
            assertEquals(xy[2 * i + 1], points.get(i).getY(), 1e-9);
        }
    }

    @Test
    public void placesChildrenSideBySideAndRootCentredAbove() {
        g.setSourcePoint(ra, new app.geom.Vector2(20, 15)); // port 5 right of the root's centre
        // Style 1 is passed, but the root has no in-edge in this test, so its own connector list
        // stays empty.
        final NodeBounds rb = place((byte)1);
        // children with their bottoms on the baseline, levelSeparation 10 apart: a 10..40, b 50..110
        assertEquals(10, a.x, 0);
        assertEquals(50, b.x, 0);
        assertEquals(-30, a.y, 0);
        assertEquals(-30, b.y, 0);
        // root centred over 10..110, its bottom nodeSeparation (30) above the children
        assertEquals(60, g.getCenterX(root), 0);
        // Children are 30 high with their bottoms at 0, so their tops are at -30, and the root's
        // bottom sits 30 above that at -60.
        assertEquals(-60, rb.getBottom(), 0);
        // 110 is b's right edge (50 plus width 60), so the root's extents reach across its
        // children.
        assertEquals(110, rb.getExtents().getMaxX(), 0);
        // a's connector: above its centre on the bus halfway up the gap, then below the root's port
        assertPoints(((NodeBounds)childMap.get(a)).getConnectors().get(0), 25, -45, 65, -45);
        // no in-edge: no points for the root
        assertTrue(rb.getConnectors().isEmpty());
    }

    @Test
    public void rootPointsByArrowStyle() {
        // Giving the root an in-edge from a new node makes placeSubtree produce one connector list
        // for the root, whose shape depends on the style byte.
        g.createEdge(g.createNode(), root);
        // Every style starts at (60,-100), above the root's centre x 60. The second point's x
        // differs (45, 65, 75). Only style 2 adds an end point (60,-60) on the root's bottom, and
        // style 0 gives no list at all.
        assertPoints(place((byte)1).getConnectors().get(0), 60, -100, 45, -75);
        assertPoints(place((byte)2).getConnectors().get(0), 60, -100, 65, -75, 60, -60);
        assertPoints(place((byte)3).getConnectors().get(0), 60, -100, 75, -75);
        assertTrue(place((byte)0).getConnectors().isEmpty());
    }

    @Test
    public void alignEdgeLeafChildrenOrderAndSeparations() {
        final DataMap align = new DataMap();
        align.set(root, rb);
        // Registering the edge rb under ALIGN_EDGE_KEY moves the root's centre from 60 to 80,
        // which is b's centre (50 + 60/2), so the root lines up over that child.
        g.addDataProvider(Transform.ALIGN_EDGE_KEY, align);
        place((byte)0);
        assertEquals(80, g.getCenterX(root), 0);
        // A node with no children comes back as the very NodeBounds object stored for it in
        // childMap.
        final NodeBounds leaf = new NodeBounds(a);
        childMap.set(a, leaf);
        assertSame(leaf, alg.placeSubtree(childMap, childMap, g, a, (byte)1));

        // c becomes a grandchild of the root; the collectNodes result still holds only a and b,
        // each mapped to 0.
        final RenderRequest c = g.createNode();
        g.createEdge(a, c);
        final DataMap result = new DataMap();
        alg.collectNodes(root, result);
        assertEquals(2, result.size());
        assertEquals(0, result.get(a));
        assertEquals(0, result.get(b));
        // a (x 10) before b (x 50)
        assertTrue(alg.createComparator().compare(ra, rb) < 0);
        // Both setters reject negative values with IllegalArgumentException, and -0.5 shows the
        // level check also catches fractions.
        try {
            alg.setNodeSeparation(-1);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        try {
            alg.setLevelSeparation(-0.5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void nestedSubtreesRestOnTheBaseLineWhateverTheirWidth() {
        // a gets two children while b stays a leaf made 50 high, so the baseline is tested against
        // a deeper subtree next to a taller leaf.
        final RenderRequest a1 = g.createNode(), a2 = g.createNode();
        g.createEdge(a, a1);
        g.createEdge(a, a2);
        b.height = 50;
        // The same layout runs with a narrow and a wide a, because a's subtree width must not
        // change any vertical placement.
        for (final double width : new double[]{40, 200}) {
            a.width = width;
            // Fresh NodeBounds each round keep bounds from the previous width from carrying over.
            for (final RenderRequest n : new RenderRequest[]{root, a, b, a1, a2}) {
                childMap.set(n, new NodeBounds(n));
            }
            // bottom-up: a's subtree first, then the root's
            childMap.set(a, alg.placeSubtree(childMap, childMap, g, a, (byte)0));
            alg.placeSubtree(childMap, childMap, g, root, (byte)0);
            // a's children and the taller leaf b end with their bottoms at 0
            assertEquals(0, a1.y + a1.height, 0);
            assertEquals(0, a2.y + a2.height, 0);
            assertEquals(0, b.y + b.height, 0);
            // a 30 above its children; the root 30 above a, the higher of a (top -90) and b (-50)
            assertEquals(-60, a.y + a.height, 0);
            assertEquals(-120, root.y + root.height, 0);
        }
    }
}
