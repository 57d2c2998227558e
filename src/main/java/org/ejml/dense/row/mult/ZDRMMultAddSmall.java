/*
 * Stores what multAdd_small needs so that a parallel loop can call it once per index. Unlike the
 * reorder variants, it keeps no k or stride, only m, n, the matrices and two scalars.
 */
package org.ejml.dense.row.mult;

import java.util.function.IntConsumer;

import org.ejml.data.ZMatrixRMaj;

/**
 * Body of the parallel loop in {@code MatrixMatrixMult_MT_ZDRM.multAdd_small}, run once per loop index.
 */
public final class ZDRMMultAddSmall implements IntConsumer {
    final public int m, n;
    final public double alpha, beta;
    final public ZMatrixRMaj a,b,c;

    /**
     * The constructor takes a, b, c and then alpha, beta, and accept forwards them in that same
     * order, which differs from the reorder classes.
     */
    public ZDRMMultAddSmall( int m, int n, ZMatrixRMaj a,
                                   ZMatrixRMaj b, ZMatrixRMaj c, double alpha, double beta) {
        this.m = m;
        this.n = n;
        this.a = a;
        this.b = b;
        this.c = c;
        this.alpha = alpha;
        this.beta = beta;
    }

    @Override
    public void accept(int row) {
        MatrixMatrixMult_MT_ZDRM.multAdd_small(m, n, a, b, c, alpha, beta, row);
    }
}
