package app.table;

public class DropHandlerAccess {
}
