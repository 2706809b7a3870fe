package app.table;

/**
 * Tells whether a point lies inside a port.
 */
public interface PortContainsTest {
    boolean contains(Port port, double x, double y);
}
