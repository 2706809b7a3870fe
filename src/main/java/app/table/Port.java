package app.table;

public class Port {
}
