package app.table;

public class HandlePoint {
}
