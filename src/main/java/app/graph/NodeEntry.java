package app.graph;

public class NodeEntry {
}
