package app.table;

public class NodeDecorator {
}
