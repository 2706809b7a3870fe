package app.table;

public class SelectionHelper {
}
