package graph.layout.order;

public class Layers {
}
