package graph.layout.order;

public class SourceRanking {
}
