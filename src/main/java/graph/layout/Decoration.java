package graph.layout;

public class Decoration {
}
