package app.table;

public class InlineEditor {
}
