package app.graph;

public class DataKeys {
}
