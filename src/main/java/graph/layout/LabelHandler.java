package graph.layout;

/**
 * The graph's adapter for labels: told the side a label goes to, and commits a moved label.
 */
public interface LabelHandler {
    /**
     * The graph comes with each call, so one handler can serve several graphs.
     */
    void assignSide(LayoutGraph graph, LabelLayout label, LabelSide side);

    void commitLabel(LayoutGraph graph, LabelLayout label);
}
