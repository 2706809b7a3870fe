package graph.layout.order;

import java.util.ArrayList;

/**
 * Layers kept in a list, for the nodes whose data the given provider holds.
 */
public class DefaultLayers implements Layers {
    private final ArrayList<Layer> layers = new ArrayList<Layer>();

    /**
     * The data provider is not kept.
     */
    public DefaultLayers(final LayoutDataProvider dataProvider) {
    }

    @Override
    public Layer insertLayer(final byte type, final int index) {
        // Layer does not keep the type either.
        final Layer layer = new Layer(type);
        // The index must be from 0 to size(), or ArrayList.add throws IndexOutOfBoundsException.
        // Later layers shift up by one.
        this.layers.add(index, layer);
        return layer;
    }

    @Override
    public Layer getLayer(final int index) {
        return this.layers.get(index);
    }

    @Override
    public int size() {
        return this.layers.size();
    }
}
