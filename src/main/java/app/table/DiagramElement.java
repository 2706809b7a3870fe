package app.table;

import java.awt.Color;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * A box of a diagram with a text label laid out from the text its subclass gives.
 */
public abstract class DiagramElement {
    /**
     * One shared context with no transform, antialiasing and fractional metrics, so layouts do not
     * depend on any device.
     */
    private static final FontRenderContext FRC = new FontRenderContext(null, true, true);

    protected final Rectangle2D.Double bounds = new Rectangle2D.Double();
    protected Color textColor = Color.black;
    protected Font font = new Font("Dialog", Font.PLAIN, 12);
    /** The laid out text, or null while there is no text. */
    protected TextLayout label;

    protected abstract String getText();

    /** Lays out the current text again. */
    protected void updateLabel() {
        String text = getText();
        // TextLayout rejects an empty string, so empty text also gives a null label.
        label = (text == null || text.length() == 0) ? null : new TextLayout(text, font, FRC);
    }
}
