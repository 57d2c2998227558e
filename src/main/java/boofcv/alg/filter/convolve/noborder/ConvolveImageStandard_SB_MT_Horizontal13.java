/*
 * Packs a GrayI16 destination, a GrayS16 source with its start index, offset and short array, an
 * int kernel array and the destination short array into an IntConsumer. The consumer calls
 * ConvolveImageStandard_SB_MT._lambda$horizontal$13 once per row index.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal13 implements IntConsumer {
    public final GrayI16 dst;
    public final int kernelWidth;
    public final GrayS16 src;
    public final int srcStart;
    public final int offset;
    public final short[] srcData;
    public final int[] kernelData;
    public final short[] dstData;

    public ConvolveImageStandard_SB_MT_Horizontal13( GrayI16 dst, int kernelWidth, GrayS16 src, int srcStart, int offset, short[] srcData, int[] kernelData, short[] dstData ) {
        this.dst = dst;
        this.kernelWidth = kernelWidth;
        this.src = src;
        this.srcStart = srcStart;
        this.offset = offset;
        this.srcData = srcData;
        this.kernelData = kernelData;
        this.dstData = dstData;
    }

    /**
     * No height is captured, so nothing in this object limits y. The caller decides which rows are
     * visited.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$13(dst, kernelWidth, src, srcStart, offset, srcData, kernelData, dstData, y);
    }
}
