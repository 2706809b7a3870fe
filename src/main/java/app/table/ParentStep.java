package app.table;

public class ParentStep {
}
