package graph.layout;

public class LabelLayout {
}
