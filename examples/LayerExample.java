/*
 * Lays out a five-node graph with the cycle n0->n1->n2->n0 through a LayerOrderer that uses a
 * local ranker, then prints each layer's node indices and the ends of the edge made from {2, 0}.
 * The ranker first turns each edge that points to a lower index, then gives each node its
 * longest-path level.
 */
import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.NodeCursor;
import app.reflect.RenderRequest;
import app.table.SelectionEditor;
import graph.layout.layered.Ranker;
import graph.layout.order.DefaultLayers;
import graph.layout.order.LayerOrderer;
import graph.layout.order.Layers;

/**
 * Puts the nodes of a small graph with a cycle into layers. The ranker is the caller's own: it
 * turns back each edge that points to an earlier node, then gives every node the longest path to it.
 */
public class LayerExample {
    public static void main(String[] args) {
        SelectionEditor graph = new SelectionEditor();
        RenderRequest[] n = new RenderRequest[5];
        for (int i = 0; i < n.length; i++) {
            n[i] = graph.createNode();
        }
        // Pairs of node indices {source, target}; {2, 0} closes the cycle and is the only pair
        // whose source index is greater than its target index.
        int[][] edges = {{0, 1}, {1, 2}, {2, 0}, {0, 3}, {3, 4}, {2, 4}};
        Edge[] made = new Edge[edges.length];
        for (int i = 0; i < edges.length; i++) {
            made[i] = graph.createEdge(n[edges[i][0]], n[edges[i][1]]);
        }
        Ranker longestPath = (g, levels, reversed) -> {
            for (EdgeCursor c = g.edges(); c.ok(); c.next()) {
                if (c.edge().source().index() > c.edge().target().index()) {
                    g.reverseEdge(c.edge());
                    reversed.add(c.edge());
                }
            }
            int count = 0;
            // One pass is enough only if each source gets its level before its targets do; after
            // the reversal every edge runs to a higher index, so in index order n0=0, n1=1, n2=2,
            // n3=1, n4=3 and the count is 4.
            for (NodeCursor c = g.nodes(); c.ok(); c.next()) {
                int level = 0;
                for (Edge e = c.node().firstInEdge(); e != null; e = e.nextInEdge()) {
                    level = Math.max(level, levels.getInt(e.source()) + 1);
                }
                levels.setInt(c.node(), level);
                count = Math.max(count, level + 1);
            }
            return count;
        };
        Layers layers = new DefaultLayers(null);
        new LayerOrderer(longestPath).assign(graph, layers, null);
        for (int i = 0; i < layers.size(); i++) {
            StringBuilder line = new StringBuilder("layer " + i + ":");
            for (NodeCursor c = layers.getLayer(i).getList().nodes(); c.ok(); c.next()) {
                line.append(" n").append(c.node().index());
            }
            System.out.println(line);
        }
        // made[2] is the edge created from {2, 0}, the one the ranker reversed.
        System.out.println("edge n2->n0 after layering: n" + made[2].source().index() + "->n" + made[2].target().index());
    }
}
