package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * <p>
 * Title: RectPainter
 * </p>
 * <p>
 * Description: Paints a rectangle and returns the bounds of the rectangle.
 * </p>
 */
class RectPainter implements Paintable
{
    /**
     * Painting and bounds both go through the same renderer and rectangle, so the bounds match
     * what is painted.
     */
    RectPainter(RectangleRenderer renderer, Rectangle2D rect)
    {
        this.renderer=renderer;
        this.rect=rect;
    }

    public void paint(Graphics2D g)
    {
        renderer.paint(g, rect);
    }

    /**
     * Returns the bounds of the painted rectangle.
     * 
     * @return the bounds as a rectangle
     */
    public Rectangle getBounds()
    {
        return renderer.getBounds(rect);
    }

    private final Rectangle2D rect;

    private final RectangleRenderer renderer;
}
