package app.chart;

import app.geom.Rect;
import app.geom.Vector2;
import app.reflect.Connection;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;

/**
 * The graph a chart is laid out on, seen through its series frames, connection ends and lookups.
 */
public class LayoutContext {
    private final SelectionEditor graph;

    public LayoutContext(final SelectionEditor graph) {
        this.graph = graph;
    }

    /** The graph's data provider under the key, or null. */
    public app.reflect.Lookup getLookup(final Object key) {
        // Null when the graph has no provider under the key.
        return this.graph.getDataProvider(key);
    }

    public ShapeLayout getShapeLayout(final RenderRequest series) {
        // The series itself is the ShapeLayout, so callers read its live frame, not a snapshot.
        return series;
    }

    public Rect getBounds(final RenderRequest series) {
        return this.graph.getBounds(series);
    }

    public Vector2 getCenter(final RenderRequest series) {
        return this.graph.getCenter(series);
    }

    public double getCenterY(final RenderRequest series) {
        return this.graph.getCenterY(series);
    }

    /** The connection's end at its first series. */
    public Vector2 getFirstPoint(final Connection connection) {
        // A Connection that is not an app.reflect.Edge throws ClassCastException; the same applies
        // to getSecondPoint.
        return this.graph.getSourcePoint((app.reflect.Edge)connection);
    }

    /** The connection's end at its second series. */
    public Vector2 getSecondPoint(final Connection connection) {
        return this.graph.getTargetPoint((app.reflect.Edge)connection);
    }
}
