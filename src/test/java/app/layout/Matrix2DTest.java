/*
 * Checks that the Matrix2D constants form a closed set under multiply. Two products land on other
 * constants, and each member of ALL times its inverseOf gives IDENTITY. It also checks entry-wise
 * comparison with sameAs and the row-per-line toString layout.
 */
package app.layout;

import static org.junit.Assert.*;

import org.junit.Test;

public class Matrix2DTest {
    @Test
    public void productsInversesAndText() {
        assertSame(Matrix2D.ROTATE_180, Matrix2D.ROTATE_90.multiply(Matrix2D.ROTATE_90));
        assertSame(Matrix2D.ROTATE_90, Matrix2D.ROTATE_180.multiply(Matrix2D.ROTATE_270));
        assertSame(Matrix2D.FLIP_DIAGONAL, Matrix2D.FLIP_VERTICAL.multiply(Matrix2D.ROTATE_270));
        for (final Object m : Matrix2D.ALL) {
            // assertSame requires each product to be the shared IDENTITY instance itself, not
            // merely a matrix with equal entries.
            assertSame(Matrix2D.IDENTITY, ((Matrix2D)m).multiply(Matrix2D.inverseOf((Matrix2D)m)));
        }
        assertTrue(Matrix2D.ROTATE_90.sameAs(new Matrix2D(0, -1, 1, 0)));
        assertFalse(Matrix2D.ROTATE_90.sameAs(Matrix2D.ROTATE_270));
        assertFalse(Matrix2D.FLIP_VERTICAL.sameAs(Matrix2D.IDENTITY));
        // inverseOf gives null for a newly built matrix, even though sameAs matches its entries
        // with ROTATE_90 above, so only the shared constants get an inverse here.
        assertNull(Matrix2D.inverseOf(new Matrix2D(0, -1, 1, 0)));
        assertEquals("Matrix:\n0: 0.0 -1.0 \n1: 1.0 0.0 \n", Matrix2D.ROTATE_90.toString());
    }
}
