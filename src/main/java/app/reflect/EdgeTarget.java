package app.reflect;

/**
 * An edge as a graph copy hands it on, original and copy.
 */
public interface EdgeTarget {
}
