package app.table;

/**
 * A bend point of an edge route.
 */
public class Bend {
    private double x;
    private double y;

    public Bend(double x, double y) {
        // No setters: a bend's place is fixed once made.
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
