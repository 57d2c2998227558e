/*
 * Packs the arguments of the scaled multAdd_reorder kernel so that a parallel loop can run that
 * kernel once per index. A single instance serves all indices, so its final fields stay fixed
 * after construction.
 */
package org.ejml.dense.row.mult;

import java.util.function.IntConsumer;

import org.ejml.data.CMatrixRMaj;

/**
 * Body of the parallel loop in {@code MatrixMatrixMult_MT_CDRM.multAdd_reorder} with scalars, run once per loop index.
 */
public final class CDRMMultAddReorderScaled implements IntConsumer {
    final public int m, n, k, stride;
    final public float alpha, beta;
    final public CMatrixRMaj a,b,c;

    /**
     * The parameter order (a, alpha, beta, b, c, stride) matches the kernel call, so the scalars
     * sit between a and b, and stride comes last.
     */
    public CDRMMultAddReorderScaled( int m, int n, int k,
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
        // The loop index is appended after stride, as the kernel's final argument.
        MatrixMatrixMult_MT_CDRM.multAdd_reorder(m, n, k, a, alpha, beta, b, c, stride, row);
    }
}
