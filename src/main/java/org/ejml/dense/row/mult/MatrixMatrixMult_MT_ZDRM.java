/*
 * Multi-threaded complex matrix multiplication for ZMatrixRMaj (row-major, interleaved real and
 * imaginary doubles). Each public method runs one of the ZDRM loop bodies in this package over the
 * rows of A with EjmlConcurrency.loopFor; the static row kernels below compute one row of C.
 */
package org.ejml.dense.row.mult;

import java.util.Arrays;

import org.ejml.concurrency.EjmlConcurrency;
import org.ejml.data.ZMatrixRMaj;

/**
 * C = A*B and C += A*B, optionally scaled by the complex number realAlpha + i*imagAlpha.
 * The mult forms reshape C to A.numRows x B.numCols; the multAdd forms expect C to have that shape.
 */
public final class MatrixMatrixMult_MT_ZDRM {
    private MatrixMatrixMult_MT_ZDRM() {}

    public static void mult_reorder(ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c) {
        c.reshape(a.numRows, b.numCols);
        EjmlConcurrency.loopFor(0, a.numRows,
                new ZDRMMultReorder(a.numRows, b.numCols, a.numCols, a, b, c, b.getRowStride()));
    }

    public static void mult_reorder(double realAlpha, double imagAlpha, ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c) {
        c.reshape(a.numRows, b.numCols);
        EjmlConcurrency.loopFor(0, a.numRows, new ZDRMMultReorderScaled(
                a.numRows, b.numCols, a.numCols, a, realAlpha, imagAlpha, b, c, b.getRowStride()));
    }

    public static void multAdd_reorder(ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c) {
        EjmlConcurrency.loopFor(0, a.numRows,
                new ZDRMMultAddReorder(a.numRows, b.numCols, a.numCols, a, b, c, b.getRowStride()));
    }

    public static void multAdd_reorder(double realAlpha, double imagAlpha, ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c) {
        EjmlConcurrency.loopFor(0, a.numRows, new ZDRMMultAddReorderScaled(
                a.numRows, b.numCols, a.numCols, a, realAlpha, imagAlpha, b, c, b.getRowStride()));
    }

    public static void mult_small(double realAlpha, double imagAlpha, ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c) {
        c.reshape(a.numRows, b.numCols);
        EjmlConcurrency.loopFor(0, a.numRows,
                new ZDRMMultSmall(a.numRows, b.numCols, a, b, c, realAlpha, imagAlpha));
    }

    public static void multAdd_small(double realAlpha, double imagAlpha, ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c) {
        EjmlConcurrency.loopFor(0, a.numRows,
                new ZDRMMultAddSmall(a.numRows, b.numCols, a, b, c, realAlpha, imagAlpha));
    }

    // Row kernels. m, n, k: rows of A, columns of B, columns of A; stride: row stride of B and C (2n).

    public static void mult_reorder(int m, int n, int k, ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c,
                                    int stride, int row) {
        mult_reorder(m, n, k, a, 1, 0, b, c, stride, row);
    }

    public static void multAdd_reorder(int m, int n, int k, ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c,
                                       int stride, int row) {
        multAdd_reorder(m, n, k, a, 1, 0, b, c, stride, row);
    }

    public static void mult_reorder(int m, int n, int k, ZMatrixRMaj a, double alpha, double beta,
                                    ZMatrixRMaj b, ZMatrixRMaj c, int stride, int row) {
        Arrays.fill(c.data, row*stride, row*stride + 2*n, 0);
        multAdd_reorder(m, n, k, a, alpha, beta, b, c, stride, row);
    }

    public static void multAdd_reorder(int m, int n, int k, ZMatrixRMaj a, double alpha, double beta,
                                       ZMatrixRMaj b, ZMatrixRMaj c, int stride, int row) {
        double[] da = a.data, db = b.data, dc = c.data;
        int indexC = row*stride;
        for (int p = 0; p < k; p++) {
            // (alpha + i*beta)*a[row,p], then add it times row p of B to row 'row' of C
            int indexA = (row*k + p)*2;
            double re = alpha*da[indexA] - beta*da[indexA + 1];
            double im = alpha*da[indexA + 1] + beta*da[indexA];
            int indexB = p*stride;
            for (int j = 0; j < 2*n; j += 2) {
                double br = db[indexB + j], bi = db[indexB + j + 1];
                dc[indexC + j] += re*br - im*bi;
                dc[indexC + j + 1] += re*bi + im*br;
            }
        }
    }

    // Inner-product row kernels; k and the strides come from a and n.

    public static void mult_small(int m, int n, ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c,
                                  double alpha, double beta, int row) {
        Arrays.fill(c.data, row*n*2, (row + 1)*n*2, 0);
        multAdd_small(m, n, a, b, c, alpha, beta, row);
    }

    public static void multAdd_small(int m, int n, ZMatrixRMaj a, ZMatrixRMaj b, ZMatrixRMaj c,
                                     double alpha, double beta, int row) {
        double[] da = a.data, db = b.data, dc = c.data;
        int k = a.numCols;
        for (int j = 0; j < n; j++) {
            double re = 0, im = 0;
            for (int p = 0; p < k; p++) {
                int indexA = (row*k + p)*2, indexB = (p*n + j)*2;
                re += da[indexA]*db[indexB] - da[indexA + 1]*db[indexB + 1];
                im += da[indexA]*db[indexB + 1] + da[indexA + 1]*db[indexB];
            }
            int indexC = (row*n + j)*2;
            dc[indexC] += alpha*re - beta*im;
            dc[indexC + 1] += alpha*im + beta*re;
        }
    }
}
