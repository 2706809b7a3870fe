package app.graph;

/**
 * The alignment of a node within its row: leading, centred or other.
 */
public interface Alignment {
    /**
     * Both false is the alignment that is neither leading nor centred.
     */
    boolean isLeading();

    boolean isCentered();
}
