package app.table;

public class ChildStep {
}
