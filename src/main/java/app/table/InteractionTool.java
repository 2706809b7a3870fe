package app.table;

public class InteractionTool {
}
