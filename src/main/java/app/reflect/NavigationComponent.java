package app.reflect;

/**
 * An edge as a walk moves along it.
 */
public interface NavigationComponent {
}
