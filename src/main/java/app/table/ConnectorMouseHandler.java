/*
 * Forwards mouse events through a connector. The owning drawing view converts the event position
 * to world coordinates, and the connector maps that position into a point on the target component.
 * The event is dispatched with the mapped coordinates only when that mapping succeeds. The cursor
 * shown is the target's own.
 */
package app.table;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

final class ConnectorMouseHandler extends ComponentMouseAdapter {
   private final Connector connector;
   private final DrawingView owner;

   ConnectorMouseHandler(DrawingView owner, Connector connector, JComponent component) {
      super(owner, component);
      this.owner = owner;
      this.connector = connector;
   }

   public void handleMouse(MouseEvent event, int type) {
      Rectangle2D.Double bounds = new Rectangle2D.Double();
      this.connector.getBounds(bounds);
      double x = this.owner.toWorldX(event.getX());
      double y = this.owner.toWorldY(event.getY());
      Point point = new Point();
      // locate fills point; when it returns false the event is dropped and nothing is dispatched.
      if (this.connector.locate(this.getTarget(), x, y, point)) {
         super.dispatch(this.getTarget(), event, point.x, point.y, type);
      }

   }

   public Cursor getCursor() {
      return this.getTarget().getCursor();
   }
}
