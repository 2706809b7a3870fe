package app.table;

public class PortItem {
}
