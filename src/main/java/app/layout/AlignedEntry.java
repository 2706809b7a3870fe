package app.layout;

/**
 * An entry of a row as PrioritizedItem orders it: something with an alignment.
 */
public interface AlignedEntry {
    /**
     * NodeEntry extends this for the node entries of a row.
     */
    app.graph.Alignment getAlignment();
}
