package app.table;

public class NodeView {
}
