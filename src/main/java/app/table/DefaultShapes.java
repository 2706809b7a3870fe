package app.table;

public class DefaultShapes {
}
