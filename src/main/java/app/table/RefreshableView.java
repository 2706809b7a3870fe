package app.table;

public class RefreshableView {
}
