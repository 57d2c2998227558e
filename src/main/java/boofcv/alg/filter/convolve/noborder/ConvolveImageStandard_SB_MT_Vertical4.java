/*
 * Binds a GrayF64 source and destination, their double arrays, a double kernel array, the width,
 * the height and a source offset into an IntConsumer. It runs
 * ConvolveImageStandard_SB_MT._lambda$vertical$4 once per row index y.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical4 implements IntConsumer {
    public final GrayF64 dst;
    public final double[] dstData;
    public final int width;
    public final int height;
    public final GrayF64 src;
    public final int srcOffset;
    public final double[] kernelData;
    public final double[] srcData;

    /**
     * Every image and array parameter pairs with another of the same type, so swapped arguments
     * are accepted unchecked.
     */
    public ConvolveImageStandard_SB_MT_Vertical4( GrayF64 dst, double[] dstData, int width, int height, GrayF64 src, int srcOffset, double[] kernelData, double[] srcData ) {
        this.dst = dst;
        this.dstData = dstData;
        this.width = width;
        this.height = height;
        this.src = src;
        this.srcOffset = srcOffset;
        this.kernelData = kernelData;
        this.srcData = srcData;
    }

    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$vertical$4(dst, dstData, width, height, src, srcOffset, kernelData, srcData, y);
    }
}
