/*
 * Draws a preview line with an arrowhead for the owner's item. The line starts at the item's
 * location plus an offset and runs by a delta, and the arrow sits at its end facing the owner's
 * direction.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;

class PreviewLayer implements DropLayer
{
    private double x, y;
    private Line2D line;
    private Arrow marker;
    private final PreviewSupport owner;

    PreviewLayer(PreviewSupport owner)
    {
        this.owner = owner;
        this.line = new Line2D.Double();
        this.marker = Arrow.DEFAULT;
    }

    public void paint(Graphics2D gfx)
    {
        x = PreviewSupport.getItem(owner).getLocation().getX() + PreviewSupport.getOffsetX(owner);
        y = PreviewSupport.getItem(owner).getLocation().getY() + PreviewSupport.getOffsetY(owner);

        line.setLine(x, y, x + PreviewSupport.getDeltaX(owner), y + PreviewSupport.getDeltaY(owner));
        gfx.draw(line);

        marker.paint(gfx, x + PreviewSupport.getDeltaX(owner), y + PreviewSupport.getDeltaY(owner), PreviewSupport.getDirectionX(owner), PreviewSupport.getDirectionY(owner));
    }

    public Rectangle getBounds()
    {
        // Uses the line stored by the last paint, grown by 5 on each side. A line from (10,10) to
        // (30,10) gives a box at (5,5) that is 30 wide and 10 high.
        Rectangle box = line.getBounds();
        box.x = box.x - 5;
        box.y = box.y - 5;
        box.width = box.width + 10;
        box.height = box.height + 10;
        return box;
    }
}
