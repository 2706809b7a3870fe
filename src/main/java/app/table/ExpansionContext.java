package app.table;

public class ExpansionContext {
}
