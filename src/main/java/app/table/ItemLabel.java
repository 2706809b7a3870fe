package app.table;

public class ItemLabel {
}
