/*
 * Binds a GrayS32 source and destination, their int arrays, an int kernel array, the width, the
 * height and a source offset into an IntConsumer. It runs
 * ConvolveImageStandard_SB_MT._lambda$vertical$30 once for each row index it receives.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayS32;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical30 implements IntConsumer {
    public final GrayS32 dst;
    public final int[] dstData;
    public final int width;
    public final int height;
    public final GrayS32 src;
    public final int srcOffset;
    public final int[] kernelData;
    public final int[] srcData;

    /**
     * src and dst are both GrayS32, and srcData and dstData are both int[], so swapped arguments
     * compile without complaint. The constructor checks nothing.
     */
    public ConvolveImageStandard_SB_MT_Vertical30( GrayS32 dst, int[] dstData, int width, int height, GrayS32 src, int srcOffset, int[] kernelData, int[] srcData ) {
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
        ConvolveImageStandard_SB_MT._lambda$vertical$30(dst, dstData, width, height, src, srcOffset, kernelData, srcData, y);
    }
}
