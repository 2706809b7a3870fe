package app.layout;

/**
 * A tree layout element: its style id and the orientation its layers are built in.
 */
public class TreeLayout implements LayoutElement {
    /** The key of the graph's node map that holds each node's layer. */
    public static final Object layerKey = "TreeLayout.layerKey";

    /**
     * The orientation the layer items are built in; read directly inside the package.
     */
    final Matrix2D orientation;
    private final Object styleId;

    public TreeLayout(final Object styleId, final Matrix2D orientation) {
        this.styleId = styleId;
        this.orientation = orientation;
    }

    public Object getStyleId() {
        return styleId;
    }
}
