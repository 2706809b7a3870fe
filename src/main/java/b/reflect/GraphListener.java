package b.reflect;

/**
 * Told of each change of a graph it listens to.
 */
public interface GraphListener {
    /**
     * Every event type arrives here, session markers included, so check getType before using
     * getData.
     */
    void onGraphEvent(GraphEvent ev);
}
