/*
 * Tests SelectionAction on five nodes: a at its default spot, b, c and t at the other corners of a
 * 200 by 200 square and z at its centre, with a wired to t. The action replaces the selection with
 * the centre node plus, when there is one, the target that most selected nodes share, and it
 * connects z to the old selection. The events log records graph event types and view refreshes as
 * "r".
 */
package app.table;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import app.reflect.*;
import app.table.model.EdgeRouting;
import org.junit.Test;

public class SelectionActionTest {
    SelectionEditor editor = new SelectionEditor();
    StringBuilder events = new StringBuilder();
    /**
     * A refresh of the view writes "r" to the log.
     */
    CanvasView view = new CanvasView(editor) { public void refresh() { events.append("r "); } };
    RenderRequest a = editor.createNode(), b = editor.createNode(), c = editor.createNode(), t = editor.createNode(), z = editor.createNode();
    EdgeRouting routing = new EdgeRouting(editor);

    {
        // Every graph event adds its type number to the log.
        editor.addGraphListener(ev -> events.append(ev.getType()).append(' '));
    }

    /**
     * Positions the nodes, adds the edge from a to t, then empties the log so that it holds only
     * what the action itself causes.
     */
    void run(SelectionAction action) {
        editor.setCenter(b, 215, 15);
        editor.setCenter(c, 15, 215);
        editor.setCenter(t, 215, 215);
        editor.setCenter(z, 115, 115);
        editor.setRouting(routing);
        routing.connect(a, t);
        events.setLength(0);
        action.actionPerformed(new ActionEvent(view, 0, null));
    }

    String selection() {
        String s = "";
        for (RenderRequest n : new NodeList(editor.nodes())) if (editor.isSelectable(n)) s += n.index();
        return s;
    }

    @Test
    public void selectsCenterNodeAndDominantTarget() {
        // With a also routed to t by run, t is the target of a and b, two of the three selected
        // nodes.
        routing.connect(b, t);
        for (RenderRequest n : new RenderRequest[] {a, b, c}) editor.setSelected(n, true);
        run(new SelectionAction(null, false));
        // Indexes follow creation order (a 0, b 1, c 2, t 3, z 4), so "34" means t and z are
        // selected and a, b and c are not.
        assertEquals("34", selection());
        assertEquals("12 1 1 1 r 13 r ", events.toString());
        // The new edges run from z to each old selected node, in a, b, c order.
        assertEquals(Arrays.asList(a, b, c), new NodeList(z.successors()));
    }

    @Test
    public void reversedWithoutDominantTargetEmptyAndThrowing() {
        for (RenderRequest n : new RenderRequest[] {a, b}) editor.setSelected(n, true);
        run(new SelectionAction(view, true));
        // t receives only a's edge, one of the two selected, so only z is selected; reversed mode
        // gives z two incoming edges instead.
        assertEquals("4", selection());
        assertEquals(2, z.inDegree());
        editor.clearSelection();
        run(new SelectionAction(view, false));
        // With nothing selected the action only refreshes the view, and the edge count stays at 2.
        assertEquals("r ", events.toString());
        assertEquals(2, editor.edges().size());
        editor.setSelected(a, true);
        try {
            run(new SelectionAction(view, false) {
                protected void postProcess(SelectionEditor e, NodeList x, NodeList y) {
                    throw new IllegalStateException();
                }
            });
            fail();
        } catch (IllegalStateException expected) {
        }
        // When postProcess throws, the exception leaves actionPerformed after type 13 and skips
        // the final refresh that the first test logs.
        assertEquals("12 1 r 13 ", events.toString());
    }

    @Test
    public void centreNodeOfTheExactBox() {
        a.x = 0.4;
        b.x = 8.4;
        a.width = b.width = 2;
        editor.setCenter(c, 5.5, 15);
        editor.setCenter(t, 5.42, 15);
        editor.setCenter(z, 5.42, 15);
        editor.setSelected(a, true);
        // Only a is selected; t and z tie at x 5.42 and both beat c at 5.5, and t, created
        // earlier, is the one chosen.
        new SelectionAction(view, false).actionPerformed(new ActionEvent(view, 0, null));
        assertEquals("3", selection());
    }
}
