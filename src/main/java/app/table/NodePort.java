package app.table;

public class NodePort {
}
