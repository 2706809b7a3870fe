package app.table;

public class BendEditor {
}
