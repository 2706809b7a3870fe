package app.table;

public class SelectionTracker {
}
