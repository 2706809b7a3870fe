/*
 * Immutable record of one hit test at a point, carrying the node, the port, an index and whether
 * anything was hit.
 */
package app.table;

import java.util.EventObject;

public class HitEvent extends EventObject {

    private final NodeItem node;
    private final PortItem port;
    private final int index;
    private final double x;
    private final double y;
    private final boolean hit;

    public HitEvent(NodeItem node, PortItem port, int index, double x, double y, boolean hit) {
        // The node becomes the event source, so getSource and getNode return the same object;
        // EventObject rejects a null source, so node must not be null.
        super(node);
        this.node = node;
        this.port = port;
        this.index = index;
        this.x = x;
        this.y = y;
        this.hit = hit;
    }

    public NodeItem getNode() {
        return node;
    }

    public PortItem getPort() {
        return port;
    }

    public int getIndex() {
        return index;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public boolean isHit() {
        return hit;
    }
}
