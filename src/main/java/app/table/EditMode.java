package app.table;

public class EditMode {
}
