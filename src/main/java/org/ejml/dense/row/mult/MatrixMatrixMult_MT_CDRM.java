/*
 * Multi-threaded complex matrix multiplication for CMatrixRMaj (row-major, interleaved real and
 * imaginary floats). Each public method runs one of the CDRM loop bodies in this package over the
 * rows of A with EjmlConcurrency.loopFor; the static row kernels below compute one row of C.
 */
package org.ejml.dense.row.mult;

import java.util.Arrays;

import org.ejml.concurrency.EjmlConcurrency;
import org.ejml.data.CMatrixRMaj;

/**
 * C = A*B and C += A*B, optionally scaled by the complex number realAlpha + i*imagAlpha.
 * The mult forms reshape C to A.numRows x B.numCols; the multAdd forms expect C to have that shape.
 */
public final class MatrixMatrixMult_MT_CDRM {
    private MatrixMatrixMult_MT_CDRM() {}

    public static void mult_reorder(CMatrixRMaj a, CMatrixRMaj b, CMatrixRMaj c) {
        c.reshape(a.numRows, b.numCols);
        EjmlConcurrency.loopFor(0, a.numRows,
                new CDRMMultReorder(a.numRows, b.numCols, a.numCols, a, b, c, b.getRowStride()));
    }

    public static void mult_reorder(float realAlpha, float imagAlpha, CMatrixRMaj a, CMatrixRMaj b, CMatrixRMaj c) {
        c.reshape(a.numRows, b.numCols);
        EjmlConcurrency.loopFor(0, a.numRows, new CDRMMultReorderScaled(
                a.numRows, b.numCols, a.numCols, a, realAlpha, imagAlpha, b, c, b.getRowStride()));
    }

    public static void multAdd_reorder(CMatrixRMaj a, CMatrixRMaj b, CMatrixRMaj c) {
        EjmlConcurrency.loopFor(0, a.numRows,
                new CDRMMultAddReorder(a.numRows, b.numCols, a.numCols, a, b, c, b.getRowStride()));
    }

    public static void multAdd_reorder(float realAlpha, float imagAlpha, CMatrixRMaj a, CMatrixRMaj b, CMatrixRMaj c) {
        EjmlConcurrency.loopFor(0, a.numRows, new CDRMMultAddReorderScaled(
                a.numRows, b.numCols, a.numCols, a, realAlpha, imagAlpha, b, c, b.getRowStride()));
    }

    // Row kernels. m, n, k: rows of A, columns of B, columns of A; stride: row stride of B and C (2n).

    public static void mult_reorder(int m, int n, int k, CMatrixRMaj a, CMatrixRMaj b, CMatrixRMaj c,
                                    int stride, int row) {
        mult_reorder(m, n, k, a, 1, 0, b, c, stride, row);
    }

    public static void multAdd_reorder(int m, int n, int k, CMatrixRMaj a, CMatrixRMaj b, CMatrixRMaj c,
                                       int stride, int row) {
        multAdd_reorder(m, n, k, a, 1, 0, b, c, stride, row);
    }

    public static void mult_reorder(int m, int n, int k, CMatrixRMaj a, float alpha, float beta,
                                    CMatrixRMaj b, CMatrixRMaj c, int stride, int row) {
        Arrays.fill(c.data, row*stride, row*stride + 2*n, 0);
        multAdd_reorder(m, n, k, a, alpha, beta, b, c, stride, row);
    }

    public static void multAdd_reorder(int m, int n, int k, CMatrixRMaj a, float alpha, float beta,
                                       CMatrixRMaj b, CMatrixRMaj c, int stride, int row) {
        float[] da = a.data, db = b.data, dc = c.data;
        int indexC = row*stride;
        for (int p = 0; p < k; p++) {
            // (alpha + i*beta)*a[row,p], then add it times row p of B to row 'row' of C
            int indexA = (row*k + p)*2;
            float re = alpha*da[indexA] - beta*da[indexA + 1];
            float im = alpha*da[indexA + 1] + beta*da[indexA];
            int indexB = p*stride;
            for (int j = 0; j < 2*n; j += 2) {
                float br = db[indexB + j], bi = db[indexB + j + 1];
                dc[indexC + j] += re*br - im*bi;
                dc[indexC + j + 1] += re*bi + im*br;
            }
        }
    }
}
