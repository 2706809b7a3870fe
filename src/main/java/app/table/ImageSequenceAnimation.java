package app.table;

import app.geom.AreaShape;
import app.geom.Effect;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * <p>
 * Title: ImageSequenceAnimation
 * </p>
 * <p>
 * Description: Animation that draws a sequence of images over its enclosed area
 * </p>
 */
final class ImageSequenceAnimation extends ShapeBase
{
    /**
     * Creates an image sequence animation.
     * 
     * @param reverse the animation is played in reverse sequence
     */
    ImageSequenceAnimation(ShapeHost host, SelectionEditor graph,
            AreaShape shape,

            Effect effect, boolean reverse,
            ItemListener change, long time, InteractionTool tool, CanvasView view)
    {
        // The end shape and points are fixed defaults; only the start shape comes from the caller.
        super(host, graph, shape, DefaultShapes.EMPTY, DefaultPoints.START,
                DefaultPoints.END, effect, change, time, tool, view);
        this.flipped=reverse;
    }

    public void update()
    {
        final Rectangle bounds=new Rectangle(shape.getBounds());
        // Add a margin around the shape bounds
        bounds.grow(20, 20);
        // The bounds are copied before growing, so the shape's own bounds are not touched.
        // Example: a 100 by 50 box at (0,0) becomes 140 by 90 at (-20,-20).
        cachedImage=Rendering.renderImage(shape, bounds, effect);
        ImageContent originalImage=Rendering.createImage(shape, bounds);
        item=new ShapeItem(originalImage);
        attachItem(item);
        host.addItem(item);
        if(null!=tool)
            tool.addItem(item);
        super.update();
    }

    public void setProgress(double fraction)
    {
        super.setProgress(fraction);
        // The frame index rounds half to even: with 10 frames, fraction 0.5 gives rint(4.5) = 4.
        // The fraction must stay within 0..1 to index the table.
        int frame=(int)Math.rint(fraction*(FrameFilters.FRAMES.length-1));
        if(flipped)
            frame=FrameFilters.FRAMES.length-1-frame;
        // Apply the filters of the current frame
        Rendering.filter(FrameFilters.FRAMES[frame][1],
                Rendering.filter(FrameFilters.FRAMES[frame][0], cachedImage, null),
                ImageContent.getImage((ImageContent)ShapeItem.getContent(item)));
    }

    public void reset()
    {
        super.reset();
        // The rendered image is dropped here and rebuilt by the next update.
        cachedImage=null;
    }

    private final boolean flipped;

    private BufferedImage cachedImage;
}
