package graph.layout.order;

public interface Layerer {
}
