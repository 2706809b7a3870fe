package app.table;

public interface Iterator2 {
}
