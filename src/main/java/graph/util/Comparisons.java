package graph.util;

public class Comparisons {
}
