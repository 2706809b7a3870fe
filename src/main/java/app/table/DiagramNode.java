package app.table;

public class DiagramNode {
}
