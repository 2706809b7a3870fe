package app.table;

public class Connector {
}
