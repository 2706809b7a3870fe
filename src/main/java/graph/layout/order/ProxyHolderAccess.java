package graph.layout.order;

/**
 * Picks the ProxyHolder constructor; callers pass null.
 */
public class ProxyHolderAccess {
}
