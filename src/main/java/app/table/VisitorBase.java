package app.table;

public interface VisitorBase {
}
