package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * Paints the preview graph of a drag over a canvas: the copies of the dragged nodes.
 */
public class DropListenerAdapter implements Paintable {
    final SelectionEditor interaction = new SelectionEditor();
    /** The listener whose drag this previews. */
    public DropListenerAdapter(NavigationDropListener owner) {
    }

    /**
     * Nodes paint in cursor order, so later nodes draw over earlier ones.
     */
    public void paint(Graphics2D g) {
        for (app.reflect.NodeCursor nc = interaction.nodes(); nc.ok(); nc.next()) {
            interaction.resolve(nc.node()).paint(g);
        }
    }

    /**
     * With no nodes the result is the empty rectangle at the origin.
     */
    public Rectangle getBounds() {
        Rectangle2D bounds = new Rectangle2D.Double();
        for (app.reflect.NodeCursor nc = interaction.nodes(); nc.ok(); nc.next()) {
            PickTarget item = interaction.resolve(nc.node());
            Rectangle2D frame = new Rectangle2D.Double(item.getX(), item.getY(), item.getWidth(), item.getHeight());
            // The first frame replaces the empty start rectangle; adding to it would pull the
            // origin into the union.
            if (bounds.isEmpty()) {
                bounds = frame;
            } else {
                bounds.add(frame);
            }
        }
        return bounds.getBounds();
    }
}
