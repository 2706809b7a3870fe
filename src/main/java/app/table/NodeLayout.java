package app.table;

public class NodeLayout {
}
