package app.table;

public class DropHandler {
}
