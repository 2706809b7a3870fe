package app.layout;

/**
 * What a node's layout map entry names: how the node's subtree is laid out.
 */
public interface LayoutElement {
}
