/*
 * Packs the arguments of the double-scalar multAdd_reorder kernel for a parallel loop that runs it
 * once per index. One instance is shared by all indices, and its final fields never change after
 * construction.
 */
package org.ejml.dense.row.mult;

import java.util.function.IntConsumer;

import org.ejml.data.ZMatrixRMaj;

/**
 * Body of the parallel loop in {@code MatrixMatrixMult_MT_ZDRM.multAdd_reorder} with scalars, run once per loop index.
 */
public final class ZDRMMultAddReorderScaled implements IntConsumer {
    final public int m, n, k, stride;
    final public double alpha, beta;
    final public ZMatrixRMaj a,b,c;

    /**
     * Arguments arrive in kernel order (a, alpha, beta, b, c, stride), with the scalars between a
     * and b.
     */
    public ZDRMMultAddReorderScaled( int m, int n, int k,
                                    ZMatrixRMaj a, double alpha,
                                    double beta, ZMatrixRMaj b, ZMatrixRMaj c, int stride) {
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
        // The loop index is appended after stride, as the kernel's last argument.
        MatrixMatrixMult_MT_ZDRM.multAdd_reorder(m, n, k, a, alpha, beta, b, c, stride, row);
    }
}
