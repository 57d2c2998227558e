/*
 * Holds the sizes, stride and three ZMatrixRMaj references so that a parallel loop only has to
 * supply an index. Each accept call passes the same stored values, plus that index, to the static
 * multAdd_reorder kernel.
 */
package org.ejml.dense.row.mult;

import java.util.function.IntConsumer;

import org.ejml.data.ZMatrixRMaj;

/**
 * Body of the parallel loop in {@code MatrixMatrixMult_MT_ZDRM.multAdd_reorder}, run once per loop index.
 */
public final class ZDRMMultAddReorder implements IntConsumer {
    public final int m, n, k, stride;
    /**
     * These are references only, so every index works on the same matrix objects, and all threads
     * share one c.
     */
    public final ZMatrixRMaj a, b, c;

    public ZDRMMultAddReorder(
            int m, int n, int k,
            ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c, int stride) {
        this.m = m;
        this.n = n;
        this.k = k;
        this.a = a;
        this.b = b;
        this.c = c;
        this.stride = stride;
    }

    @Override
    public void accept(int row) {
        MatrixMatrixMult_MT_ZDRM.multAdd_reorder(m, n, k, a, b, c, stride, row);
    }
}
