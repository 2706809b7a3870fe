package graph.layout;

public class LabelPlacement {
}
