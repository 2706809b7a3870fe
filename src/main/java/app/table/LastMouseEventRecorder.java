/*
 * Keeps only the most recent mouse event of any kind, whether click, press, release, enter, exit,
 * move or drag. Each new event overwrites the last one.
 */
package app.table;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputListener;

final class LastMouseEventRecorder implements MouseInputListener {
   /**
    * Null until the first event arrives; it is package-visible so the owner can read it directly,
    * and it keeps no history.
    */
   MouseEvent lastEvent;

   private LastMouseEventRecorder() {
   }

   @Override
   public void mouseClicked(MouseEvent e) {
      this.lastEvent = e;
   }

   @Override
   public void mouseEntered(MouseEvent e) {
      this.lastEvent = e;
   }

   @Override
   public void mouseExited(MouseEvent e) {
      this.lastEvent = e;
   }

   @Override
   public void mousePressed(MouseEvent e) {
      this.lastEvent = e;
   }

   @Override
   public void mouseReleased(MouseEvent e) {
      this.lastEvent = e;
   }

   @Override
   public void mouseDragged(MouseEvent e) {
      this.lastEvent = e;
   }

   @Override
   public void mouseMoved(MouseEvent e) {
      this.lastEvent = e;
   }

   // Lets the owning class create an instance.
   LastMouseEventRecorder(RecorderOwner owner) {
      this();
   }
}
