package graph.layout.order;

public class ProxyHolderAccess {
}
