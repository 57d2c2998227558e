/*
 * Runs the reorder and small products of MatrixMatrixMult_MT_ZDRM on random double matrices and
 * compares them with a triple-loop reference taken before the call. Each check call restarts the
 * seed at 42, so every test sees the same inputs for the shapes 3x2 by 2x4 and 2x1 by 1x3.
 */
package org.ejml.dense.row.mult;

import static org.junit.Assert.assertArrayEquals;

import java.util.Random;

import org.ejml.data.ZMatrixRMaj;
import org.junit.Test;

public class TestMatrixMatrixMult_MT_ZDRM {
    interface Op { void run(ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c); }

    static ZMatrixRMaj rand(int rows, int cols, Random r) {
        ZMatrixRMaj m = new ZMatrixRMaj(rows, cols);
        for (int i = 0; i < m.data.length; i++) m.data[i] = r.nextDouble() - 0.5;
        return m;
    }

    // Compares op with (add ? C : 0) + (ar + i*ai)*A*B from a triple loop, for A of m x k with
    // row 1 zero, B of k x n and C filled beforehand; shapes {m, k, n} include k = 1.
    static void check(Op op, boolean add, double ar, double ai) {
        Random r = new Random(42);
        for (int[] s : new int[][]{{3, 2, 4}, {2, 1, 3}}) {
            ZMatrixRMaj a = rand(s[0], s[1], r), b = rand(s[1], s[2], r), c = rand(s[0], s[2], r);
            // Zeroing row 1 of A makes every term for that row 0, so its C row must be 0 after
            // mult and keep its old values after multAdd.
            for (int p = 0; p < s[1]; p++) a.set(1, p, 0, 0);
            double[] e = new double[c.data.length];
            for (int i = 0; i < s[0]; i++)
                for (int j = 0; j < s[2]; j++) {
                    double re = 0, im = 0;
                    for (int p = 0; p < s[1]; p++) {
                        re += a.getReal(i, p)*b.getReal(p, j) - a.getImag(i, p)*b.getImag(p, j);
                        im += a.getReal(i, p)*b.getImag(p, j) + a.getImag(i, p)*b.getReal(p, j);
                    }
                    int q = (i*s[2] + j)*2;
                    // (ar + i*ai)(re + i*im) = (ar*re - ai*im) + i*(ar*im + ai*re), the same
                    // product that multAdd_small applies to each summed entry.
                    e[q] = (add ? c.data[q] : 0) + ar*re - ai*im;
                    e[q + 1] = (add ? c.data[q + 1] : 0) + ar*im + ai*re;
                }
            op.run(a, b, c);
            // The forms add their terms in other orders than this loop does, and 1e-12 covers the
            // double rounding that this causes.
            assertArrayEquals(e, c.data, 1e-12);
        }
    }

    @Test public void mult_reorder() {
        check(MatrixMatrixMult_MT_ZDRM::mult_reorder, false, 1, 0);
        check((a, b, c) -> MatrixMatrixMult_MT_ZDRM.mult_reorder(0.5, -2, a, b, c), false, 0.5, -2);
    }

    @Test public void multAdd_reorder() {
        check(MatrixMatrixMult_MT_ZDRM::multAdd_reorder, true, 1, 0);
        check((a, b, c) -> MatrixMatrixMult_MT_ZDRM.multAdd_reorder(0.5, -2, a, b, c), true, 0.5, -2);
    }

    @Test public void mult_small() {
        // The small forms take only a scale, so only 0.5 - 2i is checked.
        check((a, b, c) -> MatrixMatrixMult_MT_ZDRM.mult_small(0.5, -2, a, b, c), false, 0.5, -2);
    }

    @Test public void multAdd_small() {
        check((a, b, c) -> MatrixMatrixMult_MT_ZDRM.multAdd_small(0.5, -2, a, b, c), true, 0.5, -2);
    }
}
