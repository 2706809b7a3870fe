/*
 * Walks graphs with five helpers. ExpansionContext.walk visits depth-first along edges in either
 * direction and records each node's parent. EdgeScanner.scan of a group lists the edges that leave
 * its children. SelectionTracker.track collects a node's incoming edges from nodes already passed.
 * VisitorBase.walk with a CollectingVisitor reaches each node once. NodeActivateTask and
 * NodeDeactivateTask add and hide a node as inverses of each other.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.*;
import app.reflect.*;
import app.table.hierarchy.Hierarchy;
import org.junit.Test;

/** The graph walks. */
public class NodeExpansionStepTest {
    SelectionEditor g = new SelectionEditor();
    RenderRequest s = g.createNode(), a = g.createNode(), b = g.createNode(), c = g.createNode();

    @Test
    public void expansionWalksDepthFirstOverEveryEdge() {
        RenderRequest d = g.createNode();
        g.createEdge(s, a);
        g.createEdge(s, b);
        g.createEdge(c, a);
        g.createEdge(b, s);
        g.createEdge(c, c);
        g.createEdge(b, d);
        ExpansionContext walk = new ExpansionContext(g);
        // From s the walk takes s→a, then c→a backwards, so c comes before b; the self-loop on c
        // adds nothing, then the walk returns to s for b and on to d.
        assertEquals(Arrays.asList(s, a, c, b, d), walk.walk(s));
        assertTrue(walk.getParent(c) == a && walk.getParent(d) == b && walk.getParent(s) == null);
    }

    @Test
    public void scanTakesEdgesIntoTopLevelOrScannedGroups() {
        Hierarchy h = new Hierarchy(g);
        RenderRequest top = g.createNode();
        h.setParent(a, s);
        h.setParent(b, s);
        h.setParent(c, top);
        Edge up = g.createEdge(a, top);
        g.createEdge(a, a);
        g.createEdge(a, b);
        g.createEdge(b, c);
        Edge back = g.createEdge(c, a), up2 = g.createEdge(b, top);
        EdgeScanner scanner = new EdgeScanner(h, null);
        // Scanning s keeps up and up2 into the top-level node. It leaves out a's self-loop and
        // a→b, both inside s, and b→c, whose end lies in the group top that is not yet scanned.
        assertEquals(Arrays.asList(up, up2), scanner.scan(s));
        // For top, c→a is kept because a's group s has already been scanned.
        assertEquals(Arrays.asList(back), scanner.scan(top));
    }

    @Test
    public void trackerCollectsInEdgesOfCompletedSources() {
        Edge sa = g.createEdge(s, a);
        g.createEdge(b, s);
        Edge ab = g.createEdge(a, b), sb = g.createEdge(s, b);
        // Nodes come in order s, a, b, c. At s its in-edge from b is skipped because b comes
        // later; at a, s→a counts; at b, both a→b and s→b count.
        assertEquals(Arrays.asList(sa, ab, sb), new SelectionTracker().track(g.nodes()));
    }

    @Test
    public void visitorCollectsEachReachedRequestOnce() {
        g.createEdge(s, a);
        g.createEdge(s, b);
        g.createEdge(a, b);
        g.createEdge(b, s);
        List<Object> got = new ArrayList<Object>();
        VisitorBase.walk(s, new CollectingVisitor(got));
        // b is reached both from s and from a, and the edge b→s closes a cycle, yet each node is
        // collected once.
        assertEquals(Arrays.asList(s, a, b), got);
    }

    @Test
    public void tasksShowAndHideTheirNode() {
        NodeTask show = new NodeActivateTask(g, s), hide = new NodeDeactivateTask(g, s);
        show.deactivate();
        assertFalse(g.contains(s));
        show.activate();
        assertTrue(g.contains(s));
        hide.activate();
        assertFalse(g.contains(s));
        hide.deactivate();
        assertTrue(g.contains(s));
    }
}
