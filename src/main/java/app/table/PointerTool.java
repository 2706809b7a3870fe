package app.table;

public class PointerTool {
}
