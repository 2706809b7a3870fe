package b.reflect;

public class GraphEvent {
}
