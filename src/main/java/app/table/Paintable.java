package app.table;

public interface Paintable {
}
