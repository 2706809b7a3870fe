package app.table;

public interface ViewListener {
}
