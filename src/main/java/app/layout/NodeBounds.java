package app.layout;

public class NodeBounds {
}
