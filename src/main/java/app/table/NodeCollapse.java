package app.table;

public class NodeCollapse {
}
