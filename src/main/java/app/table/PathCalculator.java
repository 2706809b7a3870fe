package app.table;

public interface PathCalculator {
}
