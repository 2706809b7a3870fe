package app.table;

public class NodeItem {
}
