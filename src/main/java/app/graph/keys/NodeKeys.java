package app.graph.keys;

public class NodeKeys {
}
