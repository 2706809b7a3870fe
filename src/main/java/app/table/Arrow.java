package app.table;

public class Arrow {
}
