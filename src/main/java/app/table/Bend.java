package app.table;

public class Bend {
}
