package app.graph;

/**
 * A node's entry in a row, with its alignment.
 */
public interface NodeEntry extends app.layout.AlignedEntry {
}
