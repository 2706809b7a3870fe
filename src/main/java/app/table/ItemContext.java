package app.table;

public class ItemContext {
}
