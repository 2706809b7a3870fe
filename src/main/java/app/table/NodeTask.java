package app.table;

public class NodeTask {
}
