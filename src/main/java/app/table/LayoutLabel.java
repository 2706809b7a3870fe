/*
 * Places a footer label along the bottom of the printable area for the page's orientation, sized
 * from the laid-out text height.
 */
package app.table;

import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Paper;

/**
 * Footer label.
 */
public class LayoutLabel extends PageLabel
{
    void layoutLabel()
    {
         // Resetting first leaves zero-size bounds when the text is null or empty.
         bounds.setFrame(0, 0, 0, 0);
         if (text != null && !"".equals(text)) {
             textLayout = new TextLayout(text, font, context.graphics.getFontRenderContext());
             // Adds 20 units of room to the text height, so a 12-unit tall text yields a 32-unit
             // label.
             double labelHeight = textLayout.getBounds().getHeight()+20;
             Paper paper = context.pageFormat.getPaper();
             if (context.pageFormat.getOrientation() == PageFormat.PORTRAIT) {
                 // Draw at bottom
                 bounds = new Rectangle2D.Double(paper.getImageableX(), paper.getImageableY()+paper.getImageableHeight()-labelHeight, paper.getImageableWidth(), labelHeight);
             }
             if (context.pageFormat.getOrientation() == PageFormat.LANDSCAPE) {
                 // The rotated orientations swap axes: the paper's imageable height becomes the
                 // label width, and x and y are taken from the paper's other dimension.
                 double x = paper.getHeight() - paper.getImageableY() - paper.getImageableHeight();
                 double y = paper.getImageableX() + paper.getImageableWidth()-labelHeight;

                 bounds = new Rectangle2D.Double(x, y, paper.getImageableHeight(), labelHeight);
             }
             if (context.pageFormat.getOrientation() == PageFormat.REVERSE_LANDSCAPE) {
                 double x = paper.getImageableY();
                 double y = paper.getWidth() - paper.getImageableX()-labelHeight;
                 bounds = new Rectangle2D.Double(x, y, paper.getImageableHeight(), labelHeight);
             }
         }
    }
}
