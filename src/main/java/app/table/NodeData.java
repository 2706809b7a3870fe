package app.table;

public class NodeData {
}
