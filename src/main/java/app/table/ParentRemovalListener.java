/*
 * Cancels the owning drag when a graph event of type 3 carries the node being dragged; equals is
 * called on the event data, so that data must not be null.
 */
package app.table;

import b.reflect.GraphEvent;
import b.reflect.GraphListener;

class ParentRemovalListener implements GraphListener
{
    private final DragMode owner;

    ParentRemovalListener(DragMode owner)
    {
        this.owner = owner;
    }

    public void onGraphEvent(GraphEvent ev)
    {
        if (ev.getType() == 3 && ev.getData().equals(DragMode.getDraggedNode(owner)))
        {
            owner.cancel();
        }
    }
}
