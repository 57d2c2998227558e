/*
 * Stores the sizes, stride and three CMatrixRMaj references once, so a parallel loop can pass it
 * just an index. Each accept call forwards the stored values and that index to the static
 * mult_reorder kernel.
 */
package org.ejml.dense.row.mult;

import java.util.function.IntConsumer;

import org.ejml.data.CMatrixRMaj;

/**
 * Body of the parallel loop in {@code MatrixMatrixMult_MT_CDRM.mult_reorder}, run once per loop index.
 */
public final class CDRMMultReorder implements IntConsumer {
    /**
     * The fields are final and set only in the constructor, so every thread running accept reads
     * identical values.
     */
    public final int m, n, k, stride;
    public final CMatrixRMaj a, b, c;

    public CDRMMultReorder(
            int m, int n, int k,
            CMatrixRMaj a, CMatrixRMaj b, CMatrixRMaj c, int stride) {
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
        MatrixMatrixMult_MT_CDRM.mult_reorder(m, n, k, a, b, c, stride, row);
    }
}
