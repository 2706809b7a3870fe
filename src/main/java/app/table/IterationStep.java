package app.table;

public interface IterationStep {
}
