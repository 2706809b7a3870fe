package app.table;

/**
 * The node a HitEvent reports.
 */
public class NodeItem {
}
