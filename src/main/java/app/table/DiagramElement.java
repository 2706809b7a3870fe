package app.table;

public class DiagramElement {
}
