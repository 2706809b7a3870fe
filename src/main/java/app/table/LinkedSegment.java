package app.table;

public interface LinkedSegment {
}
