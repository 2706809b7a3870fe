package app.table;

import static org.junit.Assert.*;

import java.awt.event.ActionEvent;
import java.util.Arrays;
import app.reflect.*;
import app.table.model.EdgeRouting;
import org.junit.Test;

public class SelectionActionTest {
    SelectionEditor editor = new SelectionEditor();
    CanvasView view = new CanvasView(editor);
    RenderRequest a = editor.createNode(), b = editor.createNode(), c = editor.createNode(), t = editor.createNode(), z = editor.createNode();
    EdgeRouting routing = new EdgeRouting(editor);
    StringBuilder events = new StringBuilder();

    {
        editor.addGraphListener(ev -> events.append(ev.getType()).append(' '));
        editor.addView(() -> events.append("r "));
    }

    void run(SelectionAction action) {
        editor.setCenter(b, 215, 15);
        editor.setCenter(c, 15, 215);
        editor.setCenter(t, 215, 215);
        editor.setCenter(z, 115, 115);
        editor.setRouting(routing);
        routing.connect(a, t);
        action.actionPerformed(new ActionEvent(view, 0, null));
    }

    String selection() {
        String s = "";
        for (RenderRequest n : new NodeList(editor.nodes())) if (editor.isSelectable(n)) s += n.index();
        return s;
    }

    @Test
    public void selectsCenterNodeAndDominantTarget() {
        routing.connect(b, t);
        for (RenderRequest n : new RenderRequest[] {a, b, c}) editor.setSelected(n, true);
        run(new SelectionAction(null, false));
        assertEquals("34", selection());
        assertEquals("12 13 r ", events.toString());
        assertEquals(Arrays.asList(a, b, c), new NodeList(z.successors()));
    }

    @Test
    public void reversedWithoutDominantTargetEmptyAndThrowing() {
        for (RenderRequest n : new RenderRequest[] {a, b}) editor.setSelected(n, true);
        run(new SelectionAction(view, true));
        assertEquals("4", selection());
        assertEquals(2, z.inDegree());
        editor.clearSelection();
        events.setLength(0);
        run(new SelectionAction(view, false));
        assertEquals("r ", events.toString());
        assertEquals(2, editor.edges().size());
        events.setLength(0);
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
        assertEquals("12 13 ", events.toString());
    }
}
