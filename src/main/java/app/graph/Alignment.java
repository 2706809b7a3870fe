package app.graph;

public class Alignment {
}
