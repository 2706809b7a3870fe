package app.table;

public class ToolContext {
}
