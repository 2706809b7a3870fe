package app.table;

public class Painter {
}
