package graph.layout.layered;

public interface Ranker {
}
