package app.table;

/**
 * Something a ViewHost can show as its current view.
 */
public interface View {
}
