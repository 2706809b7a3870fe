package graph.layout;

public interface DecoratedItem {
}
