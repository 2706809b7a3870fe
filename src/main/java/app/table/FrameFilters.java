package app.table;

import java.awt.image.BufferedImageOp;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;

/**
 * The filters of the image sequence: frame k blurs by a horizontal and then a vertical box of 2k+1
 * pixels, so frame 0 leaves the image as it is.
 */
final class FrameFilters {
    static final BufferedImageOp[][] FRAMES = new BufferedImageOp[10][];

    static {
        for (int k = 0; k < FRAMES.length; k++) {
            // 2k+1 equal weights summing to 1 keep brightness; k = 3 gives 7 weights of 1/7.
            final float[] weights = new float[2 * k + 1];
            java.util.Arrays.fill(weights, 1f / weights.length);
            // EDGE_NO_OP copies border pixels the kernel cannot cover without filtering them.
            FRAMES[k] = new BufferedImageOp[] {
                    new ConvolveOp(new Kernel(weights.length, 1, weights), ConvolveOp.EDGE_NO_OP, null),
                    new ConvolveOp(new Kernel(1, weights.length, weights), ConvolveOp.EDGE_NO_OP, null)};
        }
    }

    private FrameFilters() {
    }
}
