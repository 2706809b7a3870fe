package app.table;

public class Animation {
}
