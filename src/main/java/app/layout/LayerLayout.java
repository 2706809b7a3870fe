package app.layout;

import java.util.ArrayList;
import java.util.List;

/**
 * The layers of a tree layout run, made on demand, with the offset of the layering.
 */
public class LayerLayout {
    private final List<PlacementData> layers = new ArrayList<PlacementData>();
    private double offset;

    /**
     * Neither the layout nor the graph is kept.
     */
    public LayerLayout(final TreeLayout layout, final app.graph.LayoutGraph graph) {
    }

    public void setOffset(final double offset) {
        this.offset = offset;
    }

    /** The layer of the index, made with the ones before it if missing. */
    public PlacementData getLayer(final int index) {
        // Every missing index up to this one is filled, so the layers stay contiguous. getLayer(3)
        // on none makes layers 0 to 3.
        while (layers.size() <= index) {
            layers.add(new PlacementData(this, layers.size()));
        }
        return layers.get(index);
    }
}
