package app.layout;

/**
 * A horizontal and vertical range, such as the width of a subtree or of a layer item.
 */
public class Extents {
    private final double minX;
    private final double maxX;
    /**
     * LayoutItem.getBounds reads the y range directly; the x range goes through getters.
     */
    final double minY;
    final double maxY;

    Extents(final double minX, final double maxX, final double minY, final double maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
    }

    public double getMinX() {
        return minX;
    }

    public double getMaxX() {
        return maxX;
    }

    public double getMidX() {
        // For example, -3 to 5 gives 1.
        return 0.5 * (minX + maxX);
    }
}
