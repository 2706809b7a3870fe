package graph.layout;

/**
 * The decoration that an item carries.
 */
public class Decoration {
}
