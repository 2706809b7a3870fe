/*
 * Toggles the canvas between fitting its content into view and going back to the zoom and view
 * point it had before the fit. Each action either saves the current zoom and view point and then
 * fits, or restores the saved values when a fit is still pending. As a listener on the canvas
 * model, the action clears the pending fit when something else changes zoom, view point or bounds,
 * so the next toggle fits afresh.
 */
package app.table;

import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Icon;

class FitContentAction extends AbstractAction implements PropertyChangeListener {
   private final NavigationComponent owner;
   private double savedZoom;
   private Point2D savedViewPoint;
   /**
    * True from a fit until the next restore or outside view change; savedZoom and savedViewPoint
    * are only meaningful while it holds.
    */
   private boolean fitPending;
   /**
    * Set for the length of actionPerformed so that view changes made by the action itself do not
    * clear fitPending in propertyChange.
    */
   private boolean actionRunning;
   private boolean animateFit;

   public FitContentAction(final NavigationComponent owner, final Icon icon) {
      this.owner = owner;
      if (icon != null) {
         this.putValue("SmallIcon", icon);
      }

      this.putValue("ShortDescription", "Toggle Fit Content");
      owner.canvas.getModel().addPropertyChangeListener(this);
   }

   @Override
   public void actionPerformed(final ActionEvent e) {
      this.actionRunning = true;
      // Read on every action: a non-null value whose text equals "True", ignoring case, turns
      // animation on, any other non-null value turns it off, and no value keeps the previous
      // setting, which starts false.
      Object data = this.owner.getClientProperty("NavigationComponent.AnimateFitContent");
      if (data != null) {
         this.animateFit = "True".equalsIgnoreCase(String.valueOf(data));
      }

      // A second toggle restores the zoom and view point saved before fitting
      if (this.fitPending) {
         this.owner.canvas.zoomTo(this.savedZoom, new Point2D.Double(this.savedViewPoint.getX(), this.savedViewPoint.getY()), this.animateFit);
         this.fitPending = false;
         this.owner.canvas.repaint();
         if (!PickTarget.stopped) {
            this.actionRunning = false;
            return;
         }
      }

      this.fitPending = true;
      // Saved before fitContent so that the next toggle can return to this state.
      this.savedZoom = this.owner.canvas.getZoom();
      this.savedViewPoint = this.owner.canvas.getViewPoint();
      this.owner.canvas.fitContent(this.animateFit);
      this.owner.canvas.repaint();
      this.actionRunning = false;
   }

   public void propertyChange(final PropertyChangeEvent event) {
      // Any outside change of the view forgets the saved state
      if (("Zoom".equals(event.getPropertyName()) || "ViewPoint".equals(event.getPropertyName()) || "Bounds".equals(event.getPropertyName())) && !this.actionRunning) {
         this.fitPending = false;
      }

   }
}
