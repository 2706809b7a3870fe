package app.table;

public class Workspace {
}
