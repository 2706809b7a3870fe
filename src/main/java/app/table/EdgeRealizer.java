package app.table;

public class EdgeRealizer {
}
