package app.table;

public class NodeShape {
}
