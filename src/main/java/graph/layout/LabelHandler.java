package graph.layout;

public class LabelHandler {
}
