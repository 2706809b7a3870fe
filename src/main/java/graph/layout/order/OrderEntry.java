package graph.layout.order;

public class OrderEntry {
}
