/*
 * Packs a GrayI8 destination, a GrayU8 source with its start, stride and byte array, an int kernel
 * array, the destination byte array, an offset and a divisor into an IntConsumer. The consumer
 * forwards them per row index to ConvolveImageStandard_SB_MT._lambda$horizontal$16.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal16 implements IntConsumer {
    public final GrayI8 dst;
    public final int kernelWidth;
    public final GrayU8 src;
    public final int srcStart;
    public final int srcStride;
    public final byte[] srcData;
    public final int[] kernelData;
    public final byte[] dstData;
    /**
     * The offset and divisor follow the kernel width. Together with srcStart and srcStride,
     * that makes five int values whose order must match the static method.
     */
    public final int offset;
    public final int divisor;

    public ConvolveImageStandard_SB_MT_Horizontal16( GrayI8 dst, int kernelWidth, GrayU8 src, int srcStart, int srcStride, byte[] srcData, int[] kernelData, byte[] dstData, int offset, int divisor ) {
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
     * Each call changes only y. The captured arrays are the caller's references, so values written
     * through them are visible to the caller.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$16(dst, kernelWidth, src, srcStart, srcStride, srcData, kernelData, dstData, offset, divisor, y);
    }
}
