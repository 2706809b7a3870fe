package app.table.model;

public class EdgeRouting {
}
