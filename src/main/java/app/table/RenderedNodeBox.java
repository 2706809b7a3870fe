/*
 * A shape node view that can paint a miniature of another graph inside its box. The inner graph is
 * the one set with setGraph or, failing that, the hierarchy's inner graph of this view's node.
 * paintDecorations fits that graph into the box minus padding and label room, optionally clips,
 * and picks detailed, simplified or no painting by comparing the effective zoom with a rendering
 * hint. Three flags control decorations, clipping and scaling; the copy constructor copies them,
 * and they are serialized after the inherited state behind a version byte.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.NodeCursor;
import app.reflect.RenderRequest;
import app.io.BadVersionException;
import app.table.hierarchy.Hierarchy;

public class RenderedNodeBox extends ShapePickTarget {
   private SelectionEditor graph;
   private boolean showDecorations;
   private boolean clipContent;
   private boolean scaleToFit;

   public RenderedNodeBox() {
      this.initDefaults();
   }

   /**
    * Takes the graph and flags from another RenderedNodeBox; a source of any other type gets the
    * defaults.
    */
   public RenderedNodeBox(PickTarget source) {
      super(source);
      if (source instanceof RenderedNodeBox) {
         RenderedNodeBox box = (RenderedNodeBox)source;
         this.graph = box.graph;
         this.showDecorations = box.showDecorations;
         this.clipContent = box.clipContent;
         this.scaleToFit = box.scaleToFit;
         if (!PickTarget.singlePass) {
            return;
         }
      }

      this.initDefaults();
   }

   /**
    * Defaults: decorations shown, content not clipped, inner graph scaled to fit.
    */
   private void initDefaults() {
      this.showDecorations = true;
      this.clipContent = false;
      this.scaleToFit = true;
   }

   public void setClipContent(boolean clipContent) {
      this.clipContent = clipContent;
   }

   public void setScaleToFit(boolean scaleToFit) {
      this.scaleToFit = scaleToFit;
   }

   public boolean getScaleToFit() {
      return this.scaleToFit;
   }

   public boolean getClipContent() {
      return this.clipContent;
   }

   public void setShowDecorations(boolean showDecorations) {
      if (showDecorations != this.showDecorations) {
         this.showDecorations = showDecorations;
         return;
      }

   }

   public boolean getShowDecorations() {
      return this.showDecorations;
   }

   public void setGraph(SelectionEditor graph) {
      this.graph = graph;
   }

   /**
    * The fallback swallows any exception, such as a missing node, graph or hierarchy, and returns
    * null, which paintDecorations treats as nothing to draw.
    */
   public SelectionEditor getGraph() {
      try {
         if (this.graph != null) {
            return this.graph;
         }
      } catch (Exception e) {
         throw e;
      }

      // fall back to the inner graph of the node this box belongs to
      try {
         Hierarchy hierarchy = Hierarchy.getInstance(this.getNode().getGraph());
         return hierarchy.getInnerGraph(this.getNode());
      } catch (Exception e) {
      }

      return null;
   }

   protected void paintBody(Graphics2D g) {
      super.paintBody(g);
      if (this.getShowDecorations()) {
         this.paintDecorations(g);
      }

   }

   /**
    * Nothing is painted while hidden. Decorations are drawn here only when a zoom-threshold hint
    * below Double.MAX_VALUE is set, whereas paintBody draws them whenever they are enabled.
    */
   public void paintNode(Graphics2D g) {
      if (!this.isHidden()) {
         super.paintNode(g);
         if (this.getShowDecorations()) {
            Double threshold = (Double)g.getRenderingHint(ViewHints.ZOOM_THRESHOLD);
            if (threshold != null && threshold < Double.MAX_VALUE) {
               this.paintDecorations(g);
            }
         }

      }
   }

   /**
    * Example: a 120 by 80 box with padding 10 leaves 100 by 60; a label of height 12 at position
    * 101 reduces the height to 48 and moves the center up by 6.
    */
   protected void paintDecorations(Graphics2D g) {
      boolean singlePass = PickTarget.singlePass;
      SelectionEditor innerGraph = this.getGraph();
      if (innerGraph != null) {
         double padding = 10.0;
         double height = this.getHeight() - padding * 2.0;
         double width = this.getWidth() - padding * 2.0;
         double centerX = this.getCenterX();
         double centerY = this.getCenterY();
         NodeLabel label = this.getLabel();
         // leave room for a label placed at one of the inner sides
         switch (label.getModel()) {
            // Only label model 1 reduces the content area; other models leave it untouched.
            case 1:
               switch (label.getPosition()) {
                  case 101:
                     height -= label.getHeight();
                     centerY -= label.getHeight() / 2.0;
                     if (!singlePass) {
                        break;
                     }
                     break;
                  case 102:
                     height -= label.getHeight();
                     centerY += label.getHeight() / 2.0;
                     if (!singlePass) {
                        break;
                     }
                     break;
                  case 115:
                     width -= label.getWidth();
                     centerX += label.getWidth() / 2.0;
                     if (!singlePass) {
                        break;
                     }
                  case 116:
                     width -= label.getWidth();
                     centerX -= label.getWidth() / 2.0;
               }
         }

         // Nothing is painted when either remaining side is 5 or less.
         if (!(width <= 5.0) && !(height <= 5.0)) {
            Shape oldClip = null;
            double scale = 1.0;
            AffineTransform oldTransform = g.getTransform();
            // The current clip is saved before it is narrowed to the content rectangle.
            if (this.getClipContent()) {
               oldClip = g.getClip();
               Rectangle2D.Double clip = new Rectangle2D.Double(centerX - width / 2.0, centerY - height / 2.0, width, height);
               g.clip(clip);
            }

            // The origin moves to the content center. With scale to fit, the inner graph's
            // bounding box is scaled uniformly by the smaller ratio and centered there: content
            // 100 by 60 and bounds 400 by 100 give min(0.25, 0.6) = 0.25.
            g.translate(centerX, centerY);
            if (this.getScaleToFit()) {
               Rectangle bounds = innerGraph.getBoundingBox();
               scale = Math.min(width / bounds.getWidth(), height / bounds.getHeight());
               g.scale(scale, scale);
               g.translate(-bounds.getCenterX(), -bounds.getCenterY());
            }

            // The effective scale includes the zoom already in the transform, so the threshold
            // compares on-screen size: a view scale of 2 and a fit of 0.25 give 0.5.
            scale *= oldTransform.getScaleX();
            Double threshold = (Double)g.getRenderingHint(ViewHints.ZOOM_THRESHOLD);
            // full detail above the threshold, simplified painting when somewhat below it
            if (threshold == null || scale > threshold) {
               // In both branches, nodes are painted before edges.
               NodeCursor nodes = innerGraph.nodes();

               while(nodes.ok()) {
                  RenderRequest node = nodes.node();
                  innerGraph.getNodeView(node).paintDetailed(g);
                  nodes.next();
                  if (singlePass) {
                     break;
                  }

                  if (singlePass) {
                     break;
                  }
               }

               EdgeCursor edges = innerGraph.edges();

               while(edges.ok()) {
                  Edge edge = edges.edge();
                  innerGraph.getEdgeView(edge).paintDetailed(g);
                  edges.next();
                  if (singlePass) {
                     return;
                  }

                  if (singlePass) {
                     break;
                  }
               }
            } else if (threshold == null || 4.0 * scale > threshold) {
               NodeCursor nodes = innerGraph.nodes();

               while(nodes.ok()) {
                  RenderRequest node = nodes.node();
                  innerGraph.getNodeView(node).paintNode(g);
                  nodes.next();
                  if (singlePass) {
                     break;
                  }

                  if (singlePass) {
                     break;
                  }
               }

               EdgeCursor edges = innerGraph.edges();

               while(edges.ok()) {
                  Edge edge = edges.edge();
                  innerGraph.getEdgeView(edge).paintSimple(g);
                  edges.next();
                  if (singlePass) {
                     return;
                  }

                  if (singlePass) {
                     break;
                  }
               }
            }

            // Restores the transform and then the clip, which was taken under it, so that later
            // painting is not affected.
            g.setTransform(oldTransform);
            if (this.getClipContent()) {
               g.setClip(oldClip);
            }
         }
      }
   }

   public PickTarget copy(PickTarget source) {
      return new RenderedNodeBox(source);
   }

   /**
    * Layout: version byte 0, the inherited state, then showDecorations, clipContent and
    * scaleToFit; readState must read the fields in the same order.
    */
   public void writeState(ObjectOutputStream stream) throws IOException {
      stream.writeByte(0);
      super.writeState(stream);
      stream.writeBoolean(this.showDecorations);
      stream.writeBoolean(this.clipContent);
      stream.writeBoolean(this.scaleToFit);
   }

   /**
    * A version byte other than 0 raises BadVersionException before anything else is read. The
    * graph reference is not part of the stream.
    */
   public void readState(ObjectInputStream stream) throws IOException, ClassNotFoundException {
      try {
         switch (stream.readByte()) {
            case 0:
               super.readState(stream);
               this.showDecorations = stream.readBoolean();

               try {
                  this.clipContent = stream.readBoolean();
                  this.scaleToFit = stream.readBoolean();
                  if (PickTarget.singlePass) {
                     return;
                  }
               } catch (IOException e) {
                  throw e;
               }

               return;
            default:
               throw new BadVersionException();
         }
      } catch (IOException e) {
         throw e;
      }
   }
}
