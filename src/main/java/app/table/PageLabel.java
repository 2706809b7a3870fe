package app.table;

public class PageLabel {
}
