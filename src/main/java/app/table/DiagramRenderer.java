/*
 * Draws a diagram node and, while the owning HighlightMode is highlighting, draws the highlight
 * over it. paint renders the model first and then either the active label's highlight or the
 * highlighted item's highlight. getBounds widens the node's bounds to cover the highlighting.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

class DiagramRenderer extends DiagramNode implements Paintable {
    private final HighlightMode owner;

    DiagramRenderer(HighlightMode owner) {
        this.owner = owner;
    }

    public void paint(Graphics2D g) {
        // The model is drawn first so that highlights are painted over it.
        getRenderer(this.getModel()).render(g);

        if (HighlightMode.isHighlighting(this.owner)) {
            if (owner.showsLabel() &&
                (HighlightMode.getActiveLabel(this.owner) !=
                 null)) {
                // With DebugFlags.enabled false, painting a label highlight ends the method, so
                // the item highlight is skipped.
                owner.paintLabelHighlight(g, HighlightMode.getActiveLabel(this.owner));

                if (!DebugFlags.enabled) {
                    return;
                }
            }

            if (HighlightMode.getHighlightTarget(this.owner) != null) {
                owner.paintItemHighlight(g,
                                    owner.getView().getItem(HighlightMode.getHighlightTarget(this.owner)));
            }
        }
    }

    public Rectangle getBounds() {
        Rectangle rect = this.getNodeBounds();

        // Unlike paint, the bounds take in both the item highlight shape and the label box when
        // both exist.
        if (HighlightMode.isHighlighting(this.owner)) {
            if (HighlightMode.getHighlightTarget(this.owner) != null) {
                DebugFlags item = owner.getView()
                                               .getItem(HighlightMode.getHighlightTarget(this.owner));
                rect = owner.getHighlightShape(item)
                              .getBounds().union(rect).getBounds();
            }

            if (owner.showsLabel() &&
                (HighlightMode.getActiveLabel(this.owner) !=
                 null)) {
                app.geom.Box labelBox = HighlightMode.getActiveLabel(this.owner).getBox();
                // Adding two opposite corners grows rect to enclose the whole label box.
                rect.add(labelBox.getX(), labelBox.getY());
                rect.add(labelBox.getX() + labelBox.getWidth(),
                               labelBox.getY() + labelBox.getHeight());
            }
        }

        return rect;
    }
}
