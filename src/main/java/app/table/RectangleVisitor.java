/*
 * Callback that receives a node view together with its bounds rectangle.
 */
package app.table;

import java.awt.geom.Rectangle2D;

public interface RectangleVisitor {
   void visitBounds(NodeView node, Rectangle2D bounds);
}
