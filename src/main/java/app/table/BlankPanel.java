/*
 * A panel tied to a canvas view whose paintComponent paints nothing, so the panel stays blank.
 */
package app.table;

import java.awt.Graphics;

import javax.swing.JPanel;

class BlankPanel extends JPanel {
   private final CanvasView canvas;

   BlankPanel(CanvasView canvas) {
      this.canvas = canvas;
   }

   protected void paintComponent(Graphics graphics) {
   }
}
