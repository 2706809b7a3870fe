/*
 * Handles drag and drop of nodes onto a canvas view. dragEnter records the pointer position in
 * view coordinates and, in dragging or snapping mode, places a copy of the dragged node as a hover
 * preview, then sets up the drop indicator layer and snapping. dragOver moves the preview and
 * indicator along with the pointer. drop works out the final position, keeping the offset between
 * pointer and node, and passes it to the drag controller. pointerStart, dragStart, hoverNode and
 * hasTarget are set in dragEnter and read by the later calls, and endDrag removes the overlays,
 * clears the selection and ends snapping.
 */
package app.table;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;

import app.geom.Vector2;
import app.reflect.RenderRequest;
import app.shape.ShapeUtil;

class NavigationDropListener implements DropTargetListener {
   private final DragController dragController;
   private final Painter painter;
   /**
    * Receives the drop listener adapter, the drop layer and the drag tool's listener in the
    * constructor; refresh is called after each change to the preview or the snapping.
    */
   private InteractionTool interaction;
   private final CanvasView viewer;
   private Point2D.Double pointerStart;
   /**
    * The node position at drag entry: the hover node's center in dragging or snapping mode,
    * otherwise the same as pointerStart. A node is placed at dragStart + (mouse - pointerStart);
    * with pointerStart (100,50), dragStart (90,40) and mouse (130,70) it lands at (120,60).
    */
   private Point2D.Double dragStart;
   /**
    * Preview copy of the dragged node, set only in dragEnter's dragging or snapping branch and
    * cleared by endDrag; dragOver moves it only while it is non-null.
    */
   private PickTarget hoverNode;
   private DropListenerAdapter dropListener;
   private DropLayer dropLayer;
   /**
    * Whether the view had a drop target at entry; only computed when the indicator is enabled.
    */
   private boolean hasTarget;

   public NavigationDropListener(final DragController dragController, final CanvasView viewer) {
      this.dragController = dragController;
      this.viewer = viewer;
      this.pointerStart = new Point2D.Double();
      this.interaction = new InteractionTool(viewer);
      this.dropListener = new DropListenerAdapter(this);
      this.painter = dragController.getPainter();
      this.dropLayer = this.painter.createDropLayer();
      this.interaction.addListener(this.dropListener);
      this.interaction.addListener(this.dropLayer);
      this.interaction.addListener(DragController.getTool(dragController).getListener());
      this.dragStart = new Point2D.Double();
   }

   @Override
   public void dragEnter(final DropTargetDragEvent dtde) {
      // Reset on every entry so that a value from an earlier drag is not carried over.
      this.hasTarget = false;
      PickTarget node = (PickTarget)DragController.getDropHandler(this.dragController).getDraggedNode(dtde);
      if (node != null) {
         this.validateDrag(dtde);
         Point p = dtde.getLocation();
         // pointerStart holds the pointer position in view coordinates at drag entry; later moves
         // are measured from it.
         this.pointerStart.x = this.viewer.toX(p.x);
         this.pointerStart.y = this.viewer.toY(p.y);
         if (!this.dragController.dragging && !this.dragController.snapping) {
            this.dragStart.x = this.pointerStart.x;
            this.dragStart.y = this.pointerStart.y;
         } else {
            SelectionEditor sel = this.dropListener.interaction;
            sel.reset();
            // The copy, not the dragged node itself, is moved to the pointer and resolved into the
            // preview node.
            node = node.copy();
            node.moveTo(this.pointerStart.x, this.pointerStart.y);
            RenderRequest hit = sel.createRequest(node);
            this.hoverNode = sel.resolve(hit);
            // Taking the preview's center makes the grab offset the distance between the pointer
            // and the node center.
            this.dragStart.x = this.hoverNode.getCenterX();
            this.dragStart.y = this.hoverNode.getCenterY();
            if (PickTarget.stopped) {
               this.dragStart.x = this.pointerStart.x;
               this.dragStart.y = this.pointerStart.y;
            }
         }

         if (this.dragController.dragging) {
            this.viewer.addOverlay(this.dropListener);
         }

         if (this.dragController.isIndicatorEnabled()) {
            this.hasTarget = DragController.hasDropTarget(this.viewer);
            // The layer is removed before it is added, so a repeated entry re-adds it instead of
            // adding it a second time.
            if (this.canAnimate()) {
               this.painter.updateIndicator(this.viewer, this.pointerStart.x, this.pointerStart.y, this.dropLayer);
               this.viewer.removeOverlay(this.dropLayer);
               this.viewer.addOverlay(this.dropLayer);
            }
         }

         // Relies on hoverNode, which the branch above sets whenever snapping is on.
         if (this.dragController.snapping) {
            ArrayList candidates = new ArrayList<>(1);
            candidates.add(this.hoverNode.getNode());
            DragController.getTool(this.dragController).setView(this.viewer);
            // Snapping starts at the pointer, with the preview's node as the only candidate and
            // the preview's bounding rectangle as the moving shape.
            DragController.getTool(this.dragController).beginSnap(new Vector2(this.pointerStart.x, this.pointerStart.y), candidates, Collections.EMPTY_LIST, Collections.EMPTY_SET, ShapeUtil.fromRectangle(new Rectangle2D.Double(this.hoverNode.getX(), this.hoverNode.getY(), this.hoverNode.getWidth(), this.hoverNode.getHeight())));
            this.interaction.refresh();
         }

      }
   }

   private void validateDrag(final DropTargetDragEvent dtde) {
      if (!DragController.getDropHandler(this.dragController).isDragAcceptable(dtde)) {
         dtde.rejectDrag();
      }

   }

   @Override
   public void drop(final DropTargetDropEvent dtde) {
      boolean stopped = PickTarget.stopped;
      Point p = dtde.getLocation();
      double x = this.viewer.toX(p.x);
      double y = this.viewer.toY(p.y);
      Vector2 mouse;
      // The snapped point only moves the node in dragging or snapping mode; the raw x and y are
      // still used for the drop point and for a plain drop.
      if (this.dragController.snapping) {
         mouse = DragController.getTool(this.dragController).snap(new Vector2(x, y));
         if (stopped) {
            mouse = new Vector2(x, y);
         }
      } else {
         mouse = new Vector2(x, y);
      }

      // Overlays and snapping are removed before the acceptance check, so they are also gone after
      // a rejected drop.
      this.endDrag();
      if (!DragController.getDropHandler(this.dragController).isDropAcceptable(dtde)) {
         dtde.rejectDrop();
         return;
      }

      try {
         dtde.acceptDrop(dtde.getDropAction());
         PickTarget node = (PickTarget)DragController.getDropHandler(this.dragController).getDraggedNode(dtde);
         if (node != null) {
            double targetX = x;
            double targetY = y;
            // Keep the grab offset between the pointer and the node
            if (this.dragController.dragging || this.dragController.snapping) {
               targetX = this.dragStart.x + mouse.x - this.pointerStart.x;
               targetY = this.dragStart.y + mouse.y - this.pointerStart.y;
               if (stopped) {
                  targetX = x;
                  targetY = y;
               }
            }

            // The drop point is passed only when a target was found at entry; otherwise null is
            // passed.
            DragController.setDropPoint(this.viewer, this.hasTarget ? new Vector2(x, y) : null);
            // A true result completes the drop successfully and lets the controller finish it; a
            // false one reports the drop as failed.
            if (this.dragController.performDrop(this.viewer, node, targetX, targetY)) {
               dtde.dropComplete(true);
               this.dragController.finishDrop(this.viewer);
               if (!stopped) {
                  return;
               }
            }

            dtde.dropComplete(false);
            if (!stopped) {
               return;
            }
         }

         dtde.dropComplete(false);
      } catch (RuntimeException e) {
         // Reports failure before rethrowing so that the drag and drop session is still closed.
         dtde.dropComplete(false);
         throw e;
      }

   }

   /**
    * Shared by drop and dragExit, so the view is left without drop overlays or selection whichever
    * way the drag ends.
    */
   private void endDrag() {
      this.hoverNode = null;
      this.viewer.removeOverlay(this.dropLayer);
      this.viewer.removeOverlay(this.dropListener);
      this.viewer.getSelection().clear();
      if (this.dragController.snapping) {
         DragController.getTool(this.dragController).endSnap();
         this.interaction.refresh();
      }

   }

   @Override
   public void dragExit(final DropTargetEvent dte) {
      this.endDrag();
   }

   @Override
   public void dropActionChanged(final DropTargetDragEvent dtde) {
      this.validateDrag(dtde);
   }

   @Override
   public void dragOver(final DropTargetDragEvent dtde) {
      PickTarget node = this.hoverNode;
      // The preview only moves in dragging mode with a preview node; the indicator only updates
      // while the painter is active.
      boolean moveNode = this.dragController.dragging && node != null;
      boolean animate = this.canAnimate();
      if (moveNode || animate) {
         Point p = dtde.getLocation();
         double x = this.viewer.toX(p.x);
         double y = this.viewer.toY(p.y);
         Vector2 mouse;
         if (moveNode && this.dragController.snapping) {
            mouse = DragController.getTool(this.dragController).snap(new Vector2(x, y));
            if (PickTarget.stopped) {
               mouse = new Vector2(x, y);
            }
         } else {
            mouse = new Vector2(x, y);
         }

         // Without a target the indicator follows the snapped point, and with a target it follows
         // the raw pointer.
         if (!this.hasTarget) {
            x = mouse.x;
            y = mouse.y;
         }

         if (moveNode) {
            node.moveTo(this.dragStart.x + mouse.x - this.pointerStart.x, this.dragStart.y + mouse.y - this.pointerStart.y);
         }

         if (animate) {
            this.painter.updateIndicator(this.viewer, x, y, this.dropLayer);
         }

         this.interaction.refresh();
      }

      // Runs on every move, whether or not anything was updated, so the drag is rejected again
      // whenever the handler stops accepting it.
      this.validateDrag(dtde);
   }

   private boolean canAnimate() {
      return this.painter.isActive();
   }
}
