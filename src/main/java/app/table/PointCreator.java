/*
 * Creates a canvas item at a view position under a given item context.
 */
package app.table;

public interface PointCreator {
   CanvasItem create(CanvasView view, double x, double y, ItemContext context);
}
