package app.shape;

/**
 * A copy of an edge's path kept for later.
 */
public class StoredPath extends EdgePath {
    public StoredPath(final EdgePath path) {
        // The copy has its own vectors, so later changes to path do not reach it.
        super(path);
    }
}
