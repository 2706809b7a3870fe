package app.table;

public class NodeLabel {
}
