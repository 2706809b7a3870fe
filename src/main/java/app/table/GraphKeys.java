package app.table;

public class GraphKeys {
}
