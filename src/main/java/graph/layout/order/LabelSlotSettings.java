package graph.layout.order;

import app.reflect.DataMap;
import app.reflect.RenderRequest;
import graph.layout.LabelHandler;
import graph.layout.LayoutGraph;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Margin and gap of label slots, and where a graph keeps its node labels and label handler.
 */
public class LabelSlotSettings {
    /** Data provider key: a node's labels (a collection of LabelLayout). */
    public static final Object LABELS_KEY = "graph.layout.order.LabelSlotSettings.LABELS_KEY";
    /** Data provider key: the graph's LabelHandler, stored under the graph itself. */
    public static final Object LABEL_HANDLER_KEY = "graph.layout.order.LabelSlotSettings.LABEL_HANDLER_KEY";
    /**
     * Margin and gap are kept as given, with no range check.
     */
    private final double margin;
    private final double gap;

    public LabelSlotSettings(final double margin, final double gap) {
        this.margin = margin;
        this.gap = gap;
    }

    public double getMargin() {
        return this.margin;
    }

    public double getGap() {
        return this.gap;
    }

    /** The node's labels, in a new list; empty when it has none. */
    static ArrayList getLabels(final RenderRequest node) {
        // The provider is looked up on the node's own graph.
        final DataMap provider = node.getGraph().getDataProvider(LABELS_KEY);
        // A graph without the provider and a node without labels both end as an empty list.
        final Object labels = (provider == null) ? null : provider.get(node);
        // Each call makes a fresh list, so callers may change it without touching the stored
        // labels.
        return (labels == null) ? new ArrayList() : new ArrayList((Collection)labels);
    }

    /** The graph's label handler, or null when it has none. */
    static LabelHandler getLabelHandler(final LayoutGraph graph) {
        final DataMap provider = graph.getDataProvider(LABEL_HANDLER_KEY);
        // The handler is stored with the graph itself as key, not a node. A value of another type
        // throws ClassCastException.
        return (provider == null) ? null : (LabelHandler)provider.get(graph);
    }
}
