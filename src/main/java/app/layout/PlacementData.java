package app.layout;

import app.reflect.RenderRequest;
import java.util.LinkedHashMap;

/**
 * One layer of a LayerLayout: its index and the items of its nodes, in the order added.
 */
public class PlacementData {
    final LayerLayout owner;
    final int index;
    final LinkedHashMap<RenderRequest, LayoutItem> items = new LinkedHashMap<RenderRequest, LayoutItem>();

    PlacementData(final LayerLayout owner, final int index) {
        this.owner = owner;
        this.index = index;
    }

    /** The layer after this one. */
    public PlacementData next() {
        // What this returns past the last layer depends on LayerLayout.getLayer.
        return owner.getLayer(index + 1);
    }

    /** Adds the node's item, made in the given orientation, to the layer. */
    public void add(final RenderRequest node, final LayoutItem item, final Matrix2D orientation) {
        // A node added again keeps its first place in the order but takes the new item.
        items.put(node, item);
    }
}
