package graph.layout.order;

public class Layer {
}
