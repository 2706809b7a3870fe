package graph.layout.order;

public class TargetRanking {
}
