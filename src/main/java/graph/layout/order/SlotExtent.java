package graph.layout.order;

public class SlotExtent {
}
