package app.table;

public class PickTarget {
}
