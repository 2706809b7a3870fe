package app.table;

public class DefaultPoints {
}
