package app.graph;

/**
 * A node list.
 */
public class NodeList extends app.reflect.NodeList {
}
