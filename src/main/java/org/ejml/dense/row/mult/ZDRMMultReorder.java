/*
 * Stores the sizes, stride and three ZMatrixRMaj references so that a parallel loop can supply
 * only an index. Each accept call sends those stored values and the index to the static
 * mult_reorder kernel.
 */
package org.ejml.dense.row.mult;

import java.util.function.IntConsumer;

import org.ejml.data.ZMatrixRMaj;

/**
 * Body of the parallel loop in {@code MatrixMatrixMult_MT_ZDRM.mult_reorder}, run once per loop index.
 */
public final class ZDRMMultReorder implements IntConsumer {
    public final int m, n, k, stride;
    /**
     * These are references only, so every index operates on the same matrix objects.
     */
    public final ZMatrixRMaj a, b, c;

    public ZDRMMultReorder(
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
        MatrixMatrixMult_MT_ZDRM.mult_reorder(m, n, k, a, b, c, stride, row);
    }
}
