package graph.layout.order;

public class SnapshotRecordAccess {
}
