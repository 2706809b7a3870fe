package app.graph;

public class GraphHelper {
}
