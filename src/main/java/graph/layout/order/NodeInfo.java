package graph.layout.order;

public class NodeInfo {
}
