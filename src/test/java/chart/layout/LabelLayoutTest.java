/*
 * Tests LabelLayout, which places edge labels on shape s at (100,100), 50 by 50, and records each
 * placed label as a Rect in a Graphics spanning 0 to 400. e1 and e2 leave s at its bottom edge (y
 * 150) and e3 and e4 enter it at its top (y 100); labels come from the LABELS data provider, and
 * place builds a Plot from the given order and runs placeLabels. Label coordinates read back
 * relative to s, while the recorded Rects are absolute.
 */
package chart.layout;

import static org.junit.Assert.*;

import app.chart.*;
import app.geom.Rect;
import app.geom.Vector2;
import app.reflect.DataMap;
import app.reflect.Edge;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import java.util.*;
import org.junit.Test;

public class LabelLayoutTest {
    private final SelectionEditor graph = new SelectionEditor();
    private final RenderRequest s = graph.createNode();
    private final Edge e1 = graph.createEdge(s, graph.createNode());
    private final Edge e2 = graph.createEdge(s, graph.createNode());
    private final Edge e3 = graph.createEdge(graph.createNode(), s);
    private final Edge e4 = graph.createEdge(graph.createNode(), s);
    private final DataMap labels = new DataMap(), mapping = new DataMap(), values = new DataMap(), requests = new DataMap(), scales = new DataMap();
    /**
     * Placed label Rects must stay within this 0 to 400 range; the first test checks a margin of 2
     * at both ends.
     */
    private final Graphics g = new Graphics(0, 400);

    {
        // s spans x and y 100..150, so its centre is (125,125).
        s.x = 100; s.y = 100; s.width = 50; s.height = 50;
        graph.setSourcePoint(e1, new Vector2(120, 150));
        graph.setSourcePoint(e2, new Vector2(140, 150));
        graph.setTargetPoint(e3, new Vector2(125, 100));
        graph.setTargetPoint(e4, new Vector2(200, 100));
        graph.addDataProvider(DataKeys.LABELS, labels);
    }

    /**
     * Builds a 10-high label of width w with relative placement and a style distance of 5 from its
     * end point.
     */
    private static PlacedLabel label(Edge e, int pos, int side, int group, double w) {
        return new PlacedLabel(e, new LabelStyle(pos, side, LabelStyle.RELATIVE, group, 5), w, 10);
    }

    /**
     * min holds entry points for ordered placement; null means none.
     */
    private void place(Set ordered, List min) {
        Plot plot = new Plot(2, ordered, requests, scales);
        new LabelLayout(s, new LayoutContext(graph), mapping, values).placeLabels(g, plot, min, null);
    }

    @Test
    public void placesLabelsAtConnectionEndsWithoutOverlap() {
        PlacedLabel right = label(e1, LabelStyle.FIRST_END, LabelStyle.LEFT, 0, 30);
        PlacedLabel mid = label(e1, LabelStyle.FIRST_END, LabelStyle.CENTERED, 0, 20);
        PlacedLabel left = label(e2, LabelStyle.FIRST_END, LabelStyle.RIGHT, 0, 30);
        labels.set(e1, new PlacedLabel[] {right, mid, label(e1, LabelStyle.FIRST_END, LabelStyle.LEFT, 0, 0),
                label(e1, LabelStyle.SECOND_END, LabelStyle.LEFT, 0, 30)});
        labels.set(e2, new PlacedLabel[] {left});
        labels.set(e3, new PlacedLabel[] {label(e3, LabelStyle.CENTER, LabelStyle.CENTERED, 0, 20),
                label(e3, LabelStyle.SECOND_END, LabelStyle.LEFT, 0, 20), label(e3, LabelStyle.SECOND_END, LabelStyle.RIGHT, 0, 20),
                label(e3, LabelStyle.FIRST_END, LabelStyle.LEFT, 0, 20)});
        PlacedLabel grouped = label(e4, LabelStyle.SECOND_END, LabelStyle.CENTERED, 1, 20);
        labels.set(e4, new PlacedLabel[] {label(e4, LabelStyle.CENTER, LabelStyle.CENTERED, 0, 20), grouped});
        values.set(e4, new ValueVisibility(true));
        place(Collections.emptySet(), null);

        List<Rect> rects = g.getRects();
        // Only seven of the eleven labels set on the four edges get a Rect.
        assertEquals(7, rects.size());
        for (int i = 0; i < 7; i++) {
            Rect r = rects.get(i);
            // first three from the first ends stack up from the bottom, the rest down from the top
            assertTrue(i < 3 ? r.getMaxY() <= 398 && r.y > 300 : r.y >= 2 && r.getMaxY() < 100);
            for (int j = 0; j < i; j++)
                assertFalse(r.intersects(rects.get(j)));
        }
        // left, centred and right of the end point by the style distance; relative to the shape
        assertEquals(25, right.getX(), 0);
        // Centred at 20 with width 20, the label starts at 20 - 10 = 10.
        assertEquals(10, mid.getX(), 0);
        // e2 ends at 40; RIGHT puts the 30-wide label's right edge 5 before that: 40 - 5 - 30 = 5.
        assertEquals(5, left.getX(), 0);
        // a new group starts below the whole stack although its x range is free
        assertEquals(26 - 100, grouped.getY(), 0);
    }

    @Test
    public void stackedSeriesCentresHighlightLabels() {
        // Mapping s to a highlight of e1 makes e1's labels the ones placed on s.
        mapping.set(s, new Highlight(e1));
        labels.set(e1, new PlacedLabel[] {label(e1, LabelStyle.CENTER, LabelStyle.CENTERED, 0, 20),
                label(e1, LabelStyle.FIRST_END, LabelStyle.CENTERED, 0, 20), label(e1, LabelStyle.CENTER, LabelStyle.CENTERED, 0, 0),
                label(e1, LabelStyle.CENTER, LabelStyle.CENTERED, 0, 20)});
        labels.set(e2, new PlacedLabel[] {label(e2, LabelStyle.FIRST_END, LabelStyle.CENTERED, 0, 20)});
        place(Collections.emptySet(), null);
        // x 115 centres the 20-wide labels on s's middle at 125; the second sits 12 lower, its
        // height 10 plus a gap of 2, and only two labels get a Rect.
        assertEquals(Arrays.asList(new Rect(115, 115, 20, 10), new Rect(115, 127, 20, 10)), g.getRects());
    }

    @Test
    public void orderedSeriesPushesEntriesOutsideTheShape() {
        Edge e5 = graph.createEdge(graph.createNode(), graph.createNode());
        Edge e6 = graph.createEdge(graph.createNode(), graph.createNode());
        // e5's first node is mapped to a highlight of e1, so e5's entry point at (95,130) is the
        // one compared with e1's end.
        requests.set(e5.getFirst(), new Highlight(e1));
        scales.set(e1, new ScaleInfo(10, 0));
        scales.set(e2, new ScaleInfo(10, 0));
        PlacedLabel a = label(e1, LabelStyle.FIRST_END, LabelStyle.LEFT, 0, 30);
        PlacedLabel b = label(e2, LabelStyle.FIRST_END, LabelStyle.CENTERED, 0, 20);
        labels.set(e1, new PlacedLabel[] {a});
        labels.set(e2, new PlacedLabel[] {b});
        // The e6 entry at (0,0) belongs to neither labelled edge.
        place(Collections.singleton(s), Arrays.asList(new LabelEntry(e5, new Vector2(95, 130)),
                new LabelEntry(e6, new Vector2(0, 0)), new LabelEntry(e2, new Vector2(150, 140))));
        // e1's end lies right of its entry: x at most 100 - 10 (then style distance 5); e2's left: at least 150 + 10
        assertEquals(95 - 100, a.getX(), 0);
        // b is centred and 20 wide, so its left edge is 160 - 10, giving 50 relative to s.
        assertEquals(160 - 10 - 100, b.getX(), 0);
        assertEquals(2, g.getRects().size());
    }

    @Test
    public void drawsHighlightsAndBorders() {
        // Without a LABELS provider, placeLabels, drawHighlights and drawBorder record nothing.
        graph.removeDataProvider(DataKeys.LABELS);
        LabelLayout layout = new LabelLayout(s, new LayoutContext(graph), mapping, values);
        layout.placeLabels(g, new Plot(2, Collections.emptySet(), requests, scales), null, null);
        layout.drawHighlights(g);
        layout.drawBorder(g);
        assertTrue(g.getRects().isEmpty());

        DataMap highlights = new DataMap(), borders = new DataMap();
        graph.addDataProvider(DataKeys.HIGHLIGHTS, highlights);
        graph.addDataProvider(DataKeys.BORDERS, borders);
        layout.drawHighlights(g);
        layout.drawBorder(g);
        // Providers that hold no value for s also draw nothing.
        assertTrue(g.getRects().isEmpty());

        PlacedLabel mark = new PlacedLabel(null, null, 10, 6);
        // The mark sits 5 left of and 3 above s's centre, giving the Rect at (120,122).
        mark.setLocation(-5, -3);
        highlights.set(s, new PlacedLabel[] {mark});
        borders.set(s, new Border(1, 2, 3, 4));
        layout.drawHighlights(g);
        layout.drawBorder(g);
        // Border(1,2,3,4) grows s by 1 on the left, 2 on top, 3 on the right and 4 at the bottom:
        // x 99, y 98, width 50+1+3 = 54, height 50+2+4 = 56.
        assertEquals(Arrays.asList(new Rect(120, 122, 10, 6), new Rect(99, 98, 54, 56)), g.getRects());
    }
}
