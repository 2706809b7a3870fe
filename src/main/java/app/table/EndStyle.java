package app.table;

public class EndStyle {
}
