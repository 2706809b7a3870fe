package app.table;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

/**
 * An arrow head drawn with its tip at a point, pointing along a direction.
 */
public class Arrow {
    public static final Arrow DEFAULT = new Arrow(10, 4);

    private final double length;
    private final double halfWidth;

    public Arrow(double length, double halfWidth) {
        this.length = length;
        this.halfWidth = halfWidth;
    }

    /** Fills the head at x, y along dx, dy; nothing for a zero direction. */
    public void paint(Graphics2D g, double x, double y, double dx, double dy) {
        double norm = Math.hypot(dx, dy);
        if (norm == 0) {
            return;
        }
        // Unit direction, so the head's size does not depend on the length of dx, dy.
        double ux = dx / norm;
        double uy = dy / norm;
        GeneralPath head = new GeneralPath();
        head.moveTo(x, y);
        // For DEFAULT along +x, the base corners are at x - 10, y + 4 and x - 10, y - 4.
        head.lineTo(x - ux * length - uy * halfWidth, y - uy * length + ux * halfWidth);
        head.lineTo(x - ux * length + uy * halfWidth, y - uy * length - ux * halfWidth);
        head.closePath();
        g.fill(head);
    }
}
