package app.table;

public class ComponentMouseAdapter {
}
