package app.table;

/**
 * An overlay that shows where a drop would go.
 */
public interface DropLayer extends Paintable {
}
