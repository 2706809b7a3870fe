package app.table;

public class View {
}
