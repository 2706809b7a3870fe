package graph.layout.order;

public class LayoutDataProvider {
}
