package app.table;

public interface PortIntersectionTest {
}
