/*
 * Packs the arguments of the scaled mult_reorder kernel so that a parallel loop can call it with
 * only an index. Every accept call reuses the same final fields, so one instance can be shared
 * across threads.
 */
package org.ejml.dense.row.mult;

import java.util.function.IntConsumer;

import org.ejml.data.CMatrixRMaj;

/**
 * Body of the parallel loop in {@code MatrixMatrixMult_MT_CDRM.mult_reorder} with scalars, run once per loop index.
 */
public final class CDRMMultReorderScaled implements IntConsumer {
    final public int m, n, k, stride;
    final public float alpha, beta;
    final public CMatrixRMaj a,b,c;

    /**
     * The parameter order (a, alpha, beta, b, c, stride) mirrors the kernel signature, with the
     * float scalars placed between a and b.
     */
    public CDRMMultReorderScaled( int m, int n, int k,
                                  CMatrixRMaj a, float alpha,
                                  float beta, CMatrixRMaj b, CMatrixRMaj c, int stride) {
        this.m = m;
        this.n = n;
        this.k = k;
        this.a = a;
        this.b = b;
        this.c = c;
        this.alpha = alpha;
        this.beta = beta;
        this.stride = stride;
    }

    @Override
    public void accept(int row) {
        // The loop index goes last, after stride.
        MatrixMatrixMult_MT_CDRM.mult_reorder(m, n, k, a, alpha, beta, b, c, stride, row);
    }
}
