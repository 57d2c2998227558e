/*
 * Packs a GrayI16 destination, a GrayU16 source with its start, stride and short array, an int
 * kernel array, the destination short array, an offset and a divisor into an IntConsumer. The
 * consumer calls ConvolveImageStandard_SB_MT._lambda$horizontal$25 once per row index.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal25 implements IntConsumer {
    public final GrayI16 dst;
    public final int kernelWidth;
    public final GrayU16 src;
    public final int srcStart;
    public final int srcStride;
    public final short[] srcData;
    public final int[] kernelData;
    public final short[] dstData;
    /**
     * Like Horizontal19 and Horizontal16, this consumer carries an offset and a divisor. Both are
     * passed on without change.
     */
    public final int offset;
    public final int divisor;

    public ConvolveImageStandard_SB_MT_Horizontal25( GrayI16 dst, int kernelWidth, GrayU16 src, int srcStart, int srcStride, short[] srcData, int[] kernelData, short[] dstData, int offset, int divisor ) {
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
     * The srcData and dstData are both short[], and five of the values are int, so this call's
     * argument order must match the static method's parameters.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$25(dst, kernelWidth, src, srcStart, srcStride, srcData, kernelData, dstData, offset, divisor, y);
    }
}
