package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import app.reflect.RenderRequest;

/**
 * The view of a node in an editor graph, painted as its frame; its state (frame and colours) can
 * be written to and read from a stream.
 */
public class ShapePickTarget extends PickTarget {
    public ShapePickTarget() {
    }

    public ShapePickTarget(PickTarget source) {
        super(source);
    }

    /**
     * Goes through the copy constructor, so copies keep this subclass.
     */
    public PickTarget copy(PickTarget source) {
        return new ShapePickTarget(source);
    }

    /** The node this view belongs to, or null. */
    public RenderRequest getNode() {
        return editor;
    }

    /** True while the node is hidden from its graph. */
    public boolean isHidden() {
        RenderRequest node = getNode();
        // A node without a node or graph counts as not hidden.
        return node != null && node.getGraph() != null && !node.getGraph().contains(node);
    }

    /** The first label. */
    public NodeLabel getLabel() {
        return getLabel(0);
    }

    /**
     * The order must match readState: four doubles, then fill colour, then line colour.
     */
    public void writeState(ObjectOutputStream stream) throws IOException {
        stream.writeDouble(x);
        stream.writeDouble(y);
        stream.writeDouble(width);
        stream.writeDouble(height);
        stream.writeObject(getFillColor());
        stream.writeObject(getLineColor());
    }

    public void readState(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        x = stream.readDouble();
        y = stream.readDouble();
        width = stream.readDouble();
        height = stream.readDouble();
        // The colours written must be Color instances, or these casts throw ClassCastException.
        setFillColor((Color) stream.readObject());
        setLineColor((Color) stream.readObject());
    }
}
