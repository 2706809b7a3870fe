package app.table;

public class NodeSelection {
}
