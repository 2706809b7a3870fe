package app.table;

public interface PortContainsTest {
}
