package app.table;

public class ViewMode {
}
