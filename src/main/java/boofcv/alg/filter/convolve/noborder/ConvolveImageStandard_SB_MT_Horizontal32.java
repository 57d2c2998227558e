/*
 * Packs a GrayS32 source and destination, the source start, stride and int array, an int kernel
 * array, the destination int array, an offset and a divisor into an IntConsumer. The consumer
 * forwards them per row index to ConvolveImageStandard_SB_MT._lambda$horizontal$32.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayS32;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal32 implements IntConsumer {
    public final GrayS32 dst;
    public final int kernelWidth;
    public final GrayS32 src;
    public final int srcStart;
    public final int srcStride;
    public final int[] srcData;
    public final int[] kernelData;
    public final int[] dstData;
    public final int offset;
    public final int divisor;

    public ConvolveImageStandard_SB_MT_Horizontal32( GrayS32 dst, int kernelWidth, GrayS32 src, int srcStart, int srcStride, int[] srcData, int[] kernelData, int[] dstData, int offset, int divisor ) {
        this.dst = dst;
        this.kernelWidth = kernelWidth;
        this.src = src;
        this.srcStart = srcStart;
        this.srcStride = srcStride;
        this.srcData = srcData;
        this.kernelData = kernelData;
        this.dstData = dstData;
        this.offset = offset;
        this.divisor = divisor;
    }

    /**
     * The three arrays are all int[] and src and dst are both GrayS32, so nothing but the argument
     * order tells them apart.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$32(dst, kernelWidth, src, srcStart, srcStride, srcData, kernelData, dstData, offset, divisor, y);
    }
}
