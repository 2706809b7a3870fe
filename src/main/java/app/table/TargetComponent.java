package app.table;

public class TargetComponent {
}
