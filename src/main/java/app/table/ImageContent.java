package app.table;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * An image and the bounds in world coordinates it covers.
 */
final class ImageContent {
    private final BufferedImage image;
    /**
     * Integer bounds, as java.awt.Rectangle holds ints.
     */
    final Rectangle bounds;

    ImageContent(final BufferedImage image, final Rectangle bounds) {
        this.image = image;
        this.bounds = bounds;
    }

    static BufferedImage getImage(final ImageContent content) {
        return content.image;
    }
}
