/*
 * Binds a GrayF32 source and destination, their float arrays, a float kernel array, the width, the
 * height and a source offset into an IntConsumer. It runs
 * ConvolveImageStandard_SB_MT._lambda$vertical$1 once for each row index y.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical1 implements IntConsumer {
    public final GrayF32 dst;
    public final float[] dstData;
    public final int width;
    public final int height;
    public final GrayF32 src;
    public final int srcOffset;
    public final float[] kernelData;
    public final float[] srcData;

    /**
     * Both images are GrayF32 and all three arrays are float[], so a swapped argument compiles.
     * Nothing here checks them against each other.
     */
    public ConvolveImageStandard_SB_MT_Vertical1( GrayF32 dst, float[] dstData, int width, int height, GrayF32 src, int srcOffset, float[] kernelData, float[] srcData ) {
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
        ConvolveImageStandard_SB_MT._lambda$vertical$1(dst, dstData, width, height, src, srcOffset, kernelData, srcData, y);
    }
}
