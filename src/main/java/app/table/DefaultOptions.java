package app.table;

public class DefaultOptions {
}
