package app.reflect;

public class NavigationComponent {
}
