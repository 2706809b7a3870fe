package app.layout;

/**
 * A branch of a row as PrioritizedItem orders it: something with an alignment.
 */
public interface br {
    app.graph.Alignment getAlignment();
}
