package app.layout;

public interface LayoutAlgorithm {
}
