/*
 * Measures a string once for a font and render context, keeping its width from the font's string
 * bounds and its ascent and descent from a TextLayout.
 */
package app.table;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

class TextMetrics {
   String text;
   double width;
   float ascent;
   float descent;

   TextMetrics(String text, Font font, FontRenderContext context) {
      this.text = text;
      // TextLayout rejects an empty string with IllegalArgumentException, so text must be
      // non-empty.
      TextLayout layout = new TextLayout(text, font, context);
      this.width = font.getStringBounds(this.text, context).getWidth();
      this.ascent = layout.getAscent();
      this.descent = layout.getDescent();
   }
}
