/*
 * Paints a box element as a rectangle filled with its background color, which defaults to light
 * gray, with its label centered inside.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public abstract class ColoredShapeBox extends DiagramElement {
    Color backgroundColor = Color.lightGray;

    public void paint(Graphics2D g) {
        // Refreshes the label before its bounds are measured for centering.
        updateLabel();

        // A null background color leaves the box unfilled; text is drawn only when both textColor
        // and label are set.
        if (backgroundColor != null) {
            g.setColor(backgroundColor);
            g.fill(bounds);
        }

        if ((textColor != null) && (label != null)) {
            g.setColor(textColor);

            // Center the label inside the box
            Rectangle2D labelBounds = label.getBounds();
            // For a box 100 wide and a label 40 wide, the label starts 30 in; subtracting
            // labelBounds.getY() offsets the drawing point by the label bounds' own y, so the
            // bounds, not the drawing point, are centered vertically.
            label.draw(g,
                       (float) (bounds.x +
                                ((bounds.width - labelBounds.getWidth()) / 2.0)),
                       (float) (bounds.y - labelBounds.getY() +
                                ((bounds.height -
                                 labelBounds.getHeight()) / 2.0)));
        }
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
}
