package graph.layout.order;

public class EntrySorter {
}
