package app.table;

/**
 * A tool context that a RunnableHandle can hand out as its target.
 */
public interface TargetComponent extends ToolContext {
}
