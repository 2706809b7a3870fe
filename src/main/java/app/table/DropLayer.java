package app.table;

public interface DropLayer {
}
