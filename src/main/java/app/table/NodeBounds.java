package app.table;

public class NodeBounds {
}
