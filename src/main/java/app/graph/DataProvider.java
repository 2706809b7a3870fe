package app.graph;

/**
 * Flags by edge.
 */
public interface DataProvider {
    /**
     * The key is the edge whose flag is read.
     */
    boolean getBool(Object key);
}
