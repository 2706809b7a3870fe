package app.table;

public class NodeRealizer {
}
