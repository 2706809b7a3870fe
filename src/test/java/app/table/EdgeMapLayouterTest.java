/*
 * Checks that EdgeMapLayouter.copy rebuilds a source editor into an empty one and returns a map
 * from each source node to its image. The copy keeps the routing, so that a copy's image targets
 * the image of its original, and it carries over the selection. The first test feeds the routing
 * through an EdgeRouting set on the source editor. The second feeds it through ORIGINAL, COPY and
 * SELECTED data providers, then shows that without SELECTED the target gets no routing at all.
 */
package app.table;

import static org.junit.Assert.*;

import java.util.Map;
import app.graph.keys.NodeKeys;
import app.reflect.*;
import app.table.model.EdgeRouting;
import org.junit.Test;

public class EdgeMapLayouterTest {
    SelectionEditor g = new SelectionEditor(), tmp = new SelectionEditor();
    RenderRequest a = g.createNode(), b = g.createNode(), c = g.createNode();

    @Test
    public void connectsImagesOfCopiesAndSelectsCopiesThroughRouting() {
        EdgeRouting routing = new EdgeRouting(g);
        g.setRouting(routing);
        // Ids come from node indices, and the test expects a, b and c to hold 0, 1 and 2, so their
        // originals are "x0", "x1" and "x2"; giving b the copy id "x0" makes b a copy of a.
        for (RenderRequest n : new RenderRequest[] {a, b, c}) routing.getOriginals().set(n, "x" + n.index());
        routing.getCopies().set(b, "x0");
        routing.select(a);
        Map images = new EdgeMapLayouter().copy(g, tmp);
        EdgeRouting made = tmp.getRouting();
        assertSame(images.get(a), made.targetOf((RenderRequest) images.get(b)));
        // a has no copy id, so its image targets nothing.
        assertNull(made.targetOf((RenderRequest) images.get(a)));
        assertTrue(made.getSelectedNodes().getBool(images.get(a)) && !made.getSelectedNodes().getBool(images.get(b)));
    }

    @Test
    public void fallsBackToNodeMapsAndToNoSelection() {
        g.addDataProvider(NodeKeys.SELECTED, new SelectionAdapter(g));
        g.setSelected(c, true);
        DataMap originals = new DataMap(), copies = new DataMap();
        for (RenderRequest n : new RenderRequest[] {a, b, c}) originals.set(n, "x" + n.index());
        // "x2" is c's original id, so a's image must target c's image.
        copies.set(a, "x2");
        g.addDataProvider(NodeKeys.ORIGINAL, originals);
        g.addDataProvider(NodeKeys.COPY, copies);
        Map images = new EdgeMapLayouter().copy(g, tmp);
        assertSame(images.get(c), tmp.getRouting().targetOf((RenderRequest) images.get(a)));
        assertTrue(tmp.getRouting().getSelectedNodes().getBool(images.get(c)));
        g.removeDataProvider(NodeKeys.SELECTED);
        // A fresh target editor, so no routing from the previous copy can satisfy the next
        // assertion.
        tmp = new SelectionEditor();
        new EdgeMapLayouter().copy(g, tmp);
        // ORIGINAL and COPY are still registered, yet without SELECTED the copy sets no routing.
        assertNull(tmp.getRouting());
    }
}
