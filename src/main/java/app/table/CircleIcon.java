/*
 * Draws a 16-by-16 icon of an antialiased black disc on a white square.
 */
package app.table;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

class CircleIcon implements Icon {
   private final IconSource source;

   CircleIcon(IconSource source) {
      this.source = source;
   }

   @Override
   public void paintIcon(Component component, Graphics graphics, int x, int y) {
      // Painting on a copy keeps the color and antialiasing hint out of the caller's context, and
      // the copy is disposed at the end.
      graphics = graphics.create();
      graphics.setColor(Color.white);
      graphics.fillRect(x + 1, y + 1, 14, 14);
      graphics.setColor(Color.black);
      ((Graphics2D)graphics).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
      // The 12-pixel disc starts at offset 2, so a one-pixel white ring shows inside the 14-pixel
      // square that starts at offset 1.
      graphics.fillOval(x + 2, y + 2, 12, 12);
      graphics.dispose();
   }

   @Override
   public int getIconWidth() {
      return 16;
   }

   @Override
   public int getIconHeight() {
      return 16;
   }
}
