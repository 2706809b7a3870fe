package app.table;

public class EdgeArrow {
}
