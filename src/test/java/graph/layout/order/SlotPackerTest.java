/*
 * Tests SlotPacker, which fits a node's labels into gaps along a horizontal segment from the
 * origin to a given x. The fixture holds one node whose label list is served through a DataMap
 * registered on the graph. Each test builds packers with packer(), checks isActive, tries a gap
 * array with tryPlace, then sets an anchor offset and checks the resulting label position.
 */
package graph.layout.order;

import static org.junit.Assert.*;

import app.reflect.DataMap;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import graph.geom.Vector2;
import graph.layout.LabelHandler;
import graph.layout.LabelLayout;
import graph.layout.LabelPlacement;
import graph.layout.LabelSide;
import graph.layout.LayoutGraph;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class SlotPackerTest {
    /**
     * JUnit 4 builds a new instance for each test method, so these maps and the node are never
     * shared between tests.
     */
    private final SelectionEditor g = new SelectionEditor();
    private final RenderRequest n = g.createNode();
    private final DataMap labels = new DataMap();
    private final DataMap infos = new DataMap();

    {
        g.addDataProvider(LabelSlotSettings.LABELS_KEY, labels);
        infos.set(n, new NodeInfo(null, null, null));
    }

    private static LabelLayout label(final int sides, final boolean overflowing) {
        return new LabelLayout(30, 10, new LabelPlacement(LabelPlacement.LEFT, 0, (byte)sides, overflowing));
    }

    private SlotPacker packer(final double x2, final boolean firstIsStart, final LabelLayout... ls) {
        // Each call overwrites the node's label list, so later packers in one test see only their
        // own labels.
        labels.set(n, Arrays.asList(ls));
        return new SlotPacker(n, new MapDataProvider(infos, null), new Vector2(0, 0), new Vector2(x2, 0), firstIsStart, null);
    }

    @Test
    public void placesInFirstFreeGapAndCommitsLabels() {
        final List<Object> log = new ArrayList<Object>();
        final DataMap handlers = new DataMap();
        handlers.set(g, new LabelHandler() {
            public void assignSide(final LayoutGraph graph, final LabelLayout l, final LabelSide side) {
                log.add(side);
            }

            public void commitLabel(final LayoutGraph graph, final LabelLayout l) {
                log.add(l.getX() + "," + l.getY());
            }
        });
        // The handler is keyed by the graph itself, not the node.
        g.addDataProvider(LabelSlotSettings.LABEL_HANDLER_KEY, handlers);
        final SlotPacker p = packer(200, true, label(3, false));
        assertTrue(p.isActive());
        assertTrue(p.tryPlace(new double[] {20, 80}));
        p.setAnchorOffset(50);
        // The side is expected before the committed position; the gap from 20 to 80 with offset 50
        // yields x 30, y 40.
        assertEquals(Arrays.asList(LabelSide.RIGHT, "30.0,40.0"), log);
    }

    @Test
    public void activeRulesAndBackwardWalk() {
        // Each case changes one input from an active setup: a shorter segment, an overflowing
        // label, sides 2 starting from the first end, or no labels at all.
        assertFalse(packer(50, true, label(3, false)).isActive());
        assertFalse(packer(200, true, label(3, true)).isActive());
        assertFalse(packer(200, true, label(2, false)).isActive());
        assertTrue(packer(200, false, label(2, false)).isActive());
        assertFalse(packer(200, true).isActive());
        final LabelLayout l = label(3, false);
        final SlotPacker back = packer(200, false, l);
        assertTrue(back.tryPlace(new double[] {20, 80}));
        back.setAnchorOffset(10);
        // Walking from the far end, the same gap gives x 160 instead of 30.
        assertEquals(160, l.getX(), 0);
        assertEquals(0, l.getY(), 0);
        assertFalse(packer(200, false, l).tryPlace(new double[] {20, 60, 100, 140, 180}));
    }
}
