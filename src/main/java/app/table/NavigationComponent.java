package app.table;

public class NavigationComponent {
}
