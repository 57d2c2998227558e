/*
 * Stores two GrayF64 images, three ints and three double arrays. On accept(i) it forwards these
 * eight values plus i to ConvolveImageStandard_SB_MT._lambda$horizontal$3.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal3 implements IntConsumer {
    public final GrayF64 dst;
    public final int kernelWidth;
    public final GrayF64 src;
    public final int srcStart;
    public final int offset;
    public final double[] srcData;
    public final double[] kernelData;
    public final double[] dstData;

    /**
     * Each array is kept by reference, so the double arrays the target sees are the caller's own.
     * The same two images are reused for every index passed to accept.
     */
    public ConvolveImageStandard_SB_MT_Horizontal3( GrayF64 dst, int kernelWidth, GrayF64 src, int srcStart, int offset, double[] srcData, double[] kernelData, double[] dstData ) {
        this.dst = dst;
        this.kernelWidth = kernelWidth;
        this.src = src;
        this.srcStart = srcStart;
        this.offset = offset;
        this.srcData = srcData;
        this.kernelData = kernelData;
        this.dstData = dstData;
    }

    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$3(dst, kernelWidth, src, srcStart, offset, srcData, kernelData, dstData, y);
    }
}
