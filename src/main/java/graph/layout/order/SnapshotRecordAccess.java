package graph.layout.order;

/**
 * Picks the SnapshotRecord constructor; callers pass null.
 */
public class SnapshotRecordAccess {
}
