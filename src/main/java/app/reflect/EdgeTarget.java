package app.reflect;

public class EdgeTarget {
}
