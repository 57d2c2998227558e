/*
 * Stores what mult_small needs so that a parallel loop can call it once per index. Like the
 * multAdd_small body, it keeps no k or stride, only m, n, the matrices and two scalars.
 */
package org.ejml.dense.row.mult;

import java.util.function.IntConsumer;

import org.ejml.data.ZMatrixRMaj;

/**
 * Body of the parallel loop in {@code MatrixMatrixMult_MT_ZDRM.mult_small}, run once per loop index.
 */
public final class ZDRMMultSmall implements IntConsumer {
    final public int m, n;
    final public double alpha, beta;
    final public ZMatrixRMaj a,b,c;

    /**
     * Scalars come after the three matrices here, and accept forwards them in exactly this order,
     * ahead of the index.
     */
    public ZDRMMultSmall( int m, int n, ZMatrixRMaj a,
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
        MatrixMatrixMult_MT_ZDRM.mult_small(m, n, a, b, c, alpha, beta, row);
    }
}
