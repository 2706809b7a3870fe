package app.table;

public interface NodeStateHandler {
}
