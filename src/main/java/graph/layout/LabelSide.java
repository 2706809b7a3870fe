package graph.layout;

public class LabelSide {
}
