package app.table;

public interface RunnableTask {
}
