/*
 * Lets layered-layout edges join the library edge list by casting them.
 */
package graph.base;

/**
 * An edge list.
 */
public class EdgeList extends app.reflect.EdgeList {
    public boolean add(final NavigationComponent edge) {
        return this.add((app.reflect.Edge)edge);
    }
}
