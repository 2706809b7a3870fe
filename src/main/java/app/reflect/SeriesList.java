package app.reflect;

/**
 * A cursor over the connections of a series.
 */
public interface SeriesList {
    /**
     * EdgeCursor answers this with the same test as ok().
     */
    boolean hasCurrent();

    Connection current();

    Connection next();
}
