package graph.geom;

/**
 * The library's point under the name the layered layout code uses.
 */
public class Vector2 extends app.geom.Vector2 {
    public Vector2(final double x, final double y) {
        // The class adds nothing, so its values pass wherever the library point is expected.
        super(x, y);
    }
}
