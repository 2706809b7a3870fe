package app.table;

public class ViewHost {
}
