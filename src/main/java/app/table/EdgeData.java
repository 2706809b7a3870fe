package app.table;

import app.geom.Vector2;
import app.reflect.RenderRequest;
import app.shape.EdgePath;

/**
 * What an EdgePortRouter records of an edge: its ends, their offsets scaled by the node's half
 * size, its path, its port sides (kept when constrained) and its ports.
 */
class EdgeData {
    /**
     * When true, the side bytes are the port sides to keep.
     */
    final boolean constrained;
    final byte sourceSide;
    final byte targetSide;
    final EdgePath path;
    final RenderRequest source;
    final RenderRequest target;
    /**
     * The constructor leaves offsets and ports unset, so they stay null until assigned.
     */
    Vector2 sourceOffset;
    Vector2 targetOffset;
    NodePort sourcePort;
    NodePort targetPort;

    EdgeData(boolean constrained, byte sourceSide, byte targetSide, EdgePath path, RenderRequest source, RenderRequest target) {
        this.constrained = constrained;
        this.sourceSide = sourceSide;
        this.targetSide = targetSide;
        this.path = path;
        this.source = source;
        this.target = target;
    }
}
