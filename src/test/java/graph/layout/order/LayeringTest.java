/*
 * Tests LayerOrderer and LevelAssigner on the three-node cycle a to b to c to a, with LongestPath
 * as the ranker. The ranker turns ca around and then computes levels 0, 1, 2, so each layer gets
 * one node; the tests check which reversals are undone, what ends up in the reversed list and
 * which exceptions null arguments raise.
 */
package graph.layout.order;

import static org.junit.Assert.*;

import app.reflect.DataMap;
import app.reflect.Edge;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import graph.base.EdgeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.layered.Ranker;
import java.util.Arrays;
import org.junit.Test;

public class LayeringTest {
    /** Reverses edges against node order, then gives longest-path levels. */
    static class LongestPath implements Ranker {
        /**
         * Keeps the map from the last call so a test can inspect it afterwards.
         */
        NodeMap levels;

        public int computeLevels(final LayoutGraph graph, final NodeMap levels, final EdgeList reversed) {
            this.levels = levels;
            for (final Edge e : new app.reflect.EdgeList(graph.edges())) {
                // In the test graph only ca, from index 2 to index 0, points back, so it alone is
                // turned and recorded.
                if (e.target().index() < e.source().index()) {
                    graph.reverseEdge(e);
                    reversed.add(e);
                }
            }
            // Starts at 1 so a graph without edges still counts one level.
            int count = 1;
            // After the reversal every edge goes from a lower to a higher index, so the graph has
            // no cycle and the repeated passes stop.
            for (boolean changed = true; changed; ) {
                changed = false;
                for (final Edge e : new app.reflect.EdgeList(graph.edges())) {
                    if (levels.getInt(e.target()) <= levels.getInt(e.source())) {
                        levels.setInt(e.target(), levels.getInt(e.source()) + 1);
                        // With ca turned to a to c and a unset (read as 0): ab sets b to 1, bc
                        // sets c to 2, and count becomes 3.
                        count = Math.max(count, levels.getInt(e.target()) + 1);
                        changed = true;
                    }
                }
            }
            return count;
        }
    }

    private final SelectionEditor g = new SelectionEditor();
    private final RenderRequest a = g.createNode(), b = g.createNode(), c = g.createNode();
    private final Edge ab = g.createEdge(a, b), bc = g.createEdge(b, c), ca = g.createEdge(c, a);

    @Test
    public void layerOrdererPutsNodesInLayersAndTurnsEdgesBack() {
        final LongestPath ranker = new LongestPath();
        final Layers layers = new DefaultLayers(null);
        new LayerOrderer(ranker).assign(g, layers, null);
        // One layer per level, each holding one node in a, b, c order.
        assertEquals(3, layers.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(Arrays.asList(Arrays.asList(a, b, c).get(i)), layers.getLayer(i).getList());
        }
        // assign turns ca back, so it again runs from c to a.
        assertSame(c, ca.source());
        assertSame(a, ca.target());
        // The level map handed to the ranker is empty once assign returns.
        assertTrue(((DataMap)ranker.levels).isEmpty());
    }

    @Test
    public void levelAssignerReversesEdgesToLowerLevels() {
        final DataMap levels = new DataMap();
        final EdgeList reversed = new EdgeList();
        reversed.add(ab);
        assertEquals(3, new LevelAssigner(new LayerOrderer(new LongestPath())).computeLevels(g, levels, reversed));
        // Unset a reads as 0 through getInt.
        assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(levels.getInt(a), levels.getInt(b), levels.getInt(c)));
        // The ab put in beforehand is gone: the list ends holding only ca, which stays turned to
        // run from a to c, while ab is left as it was.
        assertEquals(Arrays.asList(ca), reversed);
        assertSame(a, ca.source());
        assertSame(b, ab.target());
    }

    @Test
    public void nullChecks() {
        assertThrows(IllegalArgumentException.class, () -> new LayerOrderer(null));
        assertThrows(IllegalArgumentException.class, () -> new LayerOrderer(new LongestPath()).setAssigner(null));
        // LevelAssigner's constructor fails with NullPointerException, unlike the
        // IllegalArgumentException from the other three.
        assertThrows(NullPointerException.class, () -> new LevelAssigner(null));
        assertThrows(IllegalArgumentException.class, () -> new LevelAssigner(new LayerOrderer(new LongestPath())).setDelegate(null));
    }
}
