package app.table;

public class EdgeData {
}
