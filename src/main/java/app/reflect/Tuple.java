package app.reflect;

/**
 * An edge as a tuple that leads from its source.
 */
public interface Tuple {
    RenderRequest getSource();

    /**
     * Edge answers true while the edge is hidden.
     */
    boolean isExcluded();
}
