package app.table;

public class DragController {
}
