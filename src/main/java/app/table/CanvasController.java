package app.table;

public class CanvasController {
}
