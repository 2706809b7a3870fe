package app.table;

import app.geom.AreaShape;
import app.geom.Effect;
import app.geom.Vector2;
import app.geom.WritablePoint;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;

/**
 * Draws shapes into images and filters images for the animations.
 */
final class Rendering {
    /** A point for output nobody reads, such as a tangent that is not needed. */
    static final WritablePoint SCRATCH_POINT = new Vector2(0.0, 0.0);

    private Rendering() {
    }

    /** The shape painted by the effect into an image that covers the bounds. */
    static BufferedImage renderImage(final AreaShape shape, final Rectangle bounds, final Effect effect) {
        final BufferedImage image = newImage(bounds);
        final Graphics2D g = image.createGraphics();
        // Shape coordinates map into the image: with bounds at (100, 50), the shape point (100,
        // 50) lands on pixel (0, 0).
        g.translate(-bounds.x, -bounds.y);
        effect.paint(g, shape);
        // Releases the graphics' resources; the image keeps what was painted.
        g.dispose();
        return image;
    }

    /** A clear image over the bounds, to show the shape's frames in. */
    static ImageContent createImage(final AreaShape shape, final Rectangle bounds) {
        return new ImageContent(newImage(bounds), bounds);
    }

    /** Filters source into target (a new image when target is null) and returns the result. */
    static BufferedImage filter(final BufferedImageOp op, final BufferedImage source, final BufferedImage target) {
        return op.filter(source, target);
    }

    private static BufferedImage newImage(final Rectangle bounds) {
        // ARGB keeps unpainted pixels transparent; a width or height of 0 makes BufferedImage
        // throw IllegalArgumentException.
        return new BufferedImage(bounds.width, bounds.height, BufferedImage.TYPE_INT_ARGB);
    }
}
