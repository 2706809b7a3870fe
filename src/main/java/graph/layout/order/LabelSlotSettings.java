package graph.layout.order;

public class LabelSlotSettings {
}
