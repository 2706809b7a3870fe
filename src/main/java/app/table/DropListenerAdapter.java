package app.table;

public class DropListenerAdapter {
}
