/*
 * Passes start and end shapes, points and an effect to ShapeBase. On update it creates a ShapeItem
 * for the current shape, adds it to the host and, when present, to the interaction tool, and then
 * runs the base update.
 */
package app.table;

import app.geom.AreaShape;
import app.geom.Effect;
import app.geom.Point;

/**
 * <p>
 * Title: ShapeAnimation
 * </p>
 * <p>
 * Description: An animation between the shapes of a ShapeEffect
 * </p>
 */
class ShapeAnimation extends ShapeBase
{
    ShapeAnimation(ShapeHost host, SelectionEditor graph,

            ShapeEffect effect, ItemListener change, long duration,
            InteractionTool tool, CanvasView view)
    {
        // The ShapeEffect supplies both end shapes and both points, and it is also passed on as
        // the effect.
        this(host, graph, ShapeEffect.getStartShape(effect), ShapeEffect.getEndShape(effect),
                ShapeEffect.getStartPoint(effect),
                ShapeEffect.getEndPoint(effect), effect, change, duration, tool, view);
    }

    ShapeAnimation(ShapeHost host, SelectionEditor graph,
            AreaShape firstShape,

            AreaShape finalShape, Point firstPoint, Point secondPoint,

            Effect effect, ItemListener change, long duration,
            InteractionTool tool, CanvasView view)
    {
        super(host, graph, firstShape, finalShape, firstPoint, secondPoint, effect, change, duration,
                tool, view);
    }

    public void update()
    {
        // A new item is made on every update and is attached and added to the host before the base
        // update runs.
        item=new ShapeItem(this.shape);

        attachItem(item);
        this.host.addItem(item);
        if(null!=this.tool)
            this.tool.addItem(item);
        super.update();
    }

}
