/*
 * Packs a GrayI16 destination, a GrayS16 source with its start, stride and short array, an int
 * kernel array, the destination array, an offset and a divisor into an IntConsumer. The consumer
 * hands them with each row index y to ConvolveImageStandard_SB_MT._lambda$horizontal$19.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal19 implements IntConsumer {
    public final GrayI16 dst;
    public final int kernelWidth;
    public final GrayS16 src;
    public final int srcStart;
    public final int srcStride;
    public final short[] srcData;
    public final int[] kernelData;
    public final short[] dstData;
    /**
     * Unlike Horizontal13, this consumer also carries an offset and a divisor. Both travel to the
     * static method unchanged.
     */
    public final int offset;
    public final int divisor;

    public ConvolveImageStandard_SB_MT_Horizontal19( GrayI16 dst, int kernelWidth, GrayS16 src, int srcStart, int srcStride, short[] srcData, int[] kernelData, short[] dstData, int offset, int divisor ) {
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
     * The kernelWidth, srcStart, srcStride, offset and divisor are all int, so their order here
     * must match the static method's parameters exactly.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$19(dst, kernelWidth, src, srcStart, srcStride, srcData, kernelData, dstData, offset, divisor, y);
    }
}
