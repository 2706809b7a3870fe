package app.table;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;

/**
 * A text label of a printed page; subclasses lay out its bounds in paper coordinates.
 */
public abstract class PageLabel {
    /** The graphics and page format of the page being printed. */
    static final class PrintContext {
        final Graphics2D graphics;
        final PageFormat pageFormat;

        PrintContext(Graphics2D graphics, PageFormat pageFormat) {
            this.graphics = graphics;
            this.pageFormat = pageFormat;
        }
    }

    String text;
    Font font = new Font("Dialog", Font.PLAIN, 10);
    PrintContext context;
    Rectangle2D bounds = new Rectangle2D.Double();
    TextLayout textLayout;

    public void setText(String text) {
        this.text = text;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    /**
     * Subclasses fill bounds (and may set textLayout) from text, font and context; layout sets
     * context just before calling this.
     */
    abstract void layoutLabel();

    /** Lays the label out for the page and returns its bounds. */
    public Rectangle2D layout(Graphics2D graphics, PageFormat pageFormat) {
        context = new PrintContext(graphics, pageFormat);
        layoutLabel();
        // Returns the bounds object itself rather than a copy.
        return bounds;
    }
}
