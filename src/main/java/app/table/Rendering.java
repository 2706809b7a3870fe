package app.table;

public class Rendering {
}
