package app.shape;

import java.util.Arrays;

/**
 * A copy of an edge's path kept for later.
 */
public class StoredPath extends EdgePath {
    public StoredPath(final EdgePath path) {
        super(path.getSourcePoint(), bendsOf(path), path.getTargetPoint());
    }

    private static java.util.List<app.geom.Vector2> bendsOf(final EdgePath path) {
        final app.geom.Vector2[] bends = new app.geom.Vector2[path.pointCount()];
        for (int i = 0; i < bends.length; i++) {
            bends[i] = path.getPoint(i);
        }
        return Arrays.asList(bends);
    }
}
