package app.table;

public class ItemOwner {
}
