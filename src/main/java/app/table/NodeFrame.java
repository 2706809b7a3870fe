package app.table;

public class NodeFrame {
}
