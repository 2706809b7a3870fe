/*
 * Tests the ordering helpers: edges by the rank of their source or target, nodes by a per-index
 * value array, order entries by their number, and NodePositionComparator by node centre, then by
 * index, with a null node first.
 */
package graph.layout.order;

import static org.junit.Assert.*;

import app.reflect.Edge;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class OrdersTest {
    private final SelectionEditor g = new SelectionEditor();
    private final RenderRequest a = g.createNode(), b = g.createNode(), c = g.createNode();

    @Test
    public void edgesByRankOfSourceOrTarget() {
        final Edge ab = g.createEdge(a, b), ca = g.createEdge(c, a), bc = g.createEdge(b, c);
        final double[] ranks = {2.7, 0.2, 1.0};
        final List<Edge> edges = new ArrayList<Edge>(Arrays.asList(ab, ca, bc));
        // Ranks are read by node index (a 2.7, b 0.2, c 1.0); by source, bc (0.2), ca (1.0) and ab
        // (2.7) sort ascending.
        edges.sort(new SourceRanking(ranks).createComparator());
        assertEquals(Arrays.asList(bc, ca, ab), edges);
        // By target, ab (b 0.2), bc (c 1.0) and ca (a 2.7).
        edges.sort(new TargetRanking(ranks).createComparator());
        assertEquals(Arrays.asList(ab, bc, ca), edges);
    }

    @Test
    public void nodesBySlotEntriesByOrder() {
        final RenderRequest d = g.createNode();
        final List<RenderRequest> nodes = new ArrayList<RenderRequest>(Arrays.asList(a, b, c, d));
        // Each node's value comes from the array at its creation index: a -3, b 1, c 0, d -1.
        nodes.sort(new InsertionIndexComparator(new int[] {-3, 1, 0, -1}));
        assertEquals(Arrays.asList(c, d, b, a), nodes);
        final OrderEntry e1 = new OrderEntry(1), e5 = new OrderEntry(5), em = new OrderEntry(-2);
        final List<OrderEntry> entries = new ArrayList<OrderEntry>(Arrays.asList(e5, e1, em));
        // Entries sort by their number ascending, the negative one first: -2, 1, 5.
        new EntrySorter().sort(entries);
        assertEquals(Arrays.asList(em, e1, e5), entries);
    }

    @Test
    public void nodesByCentreThenIndexNullFirst() {
        a.x = 10;
        a.width = 20;
        b.x = 5;
        b.width = 30;
        final NodePositionComparator pa = new NodePositionComparator(g, a, 0), pb = new NodePositionComparator(g, b, 1);
        final NodePositionComparator pc = new NodePositionComparator(g, c, 2), none = new NodePositionComparator(g, null, 3);
        // a and b both centre at x 20 (10 + 20/2 and 5 + 30/2), so the lower index 0 decides.
        assertEquals(-1, pa.compareTo(pb));
        assertEquals(1, pb.compareTo(pa));
        // c, left at its default position, orders before a.
        assertEquals(-1, pc.compareTo(pa));
        assertEquals(-1, none.compareTo(pc));
        assertEquals(1, pc.compareTo(none));
        // A comparator without a node orders before any that has one, and two without nodes
        // compare equal whatever their indexes.
        assertEquals(0, none.compareTo(new NodePositionComparator(g, null, 4)));
        assertEquals(1, pa.compareTo(pc));
    }
}
