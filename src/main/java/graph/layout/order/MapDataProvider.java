package graph.layout.order;

public class MapDataProvider {
}
