package app.table;

public class PortSides {
}
