package graph.layout.order;

public class DefaultLayers {
}
