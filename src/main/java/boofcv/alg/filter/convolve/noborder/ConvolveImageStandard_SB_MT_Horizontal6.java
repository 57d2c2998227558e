/*
 * Packs a GrayI16 destination, a GrayU8 source with its start, offset and byte array, an int
 * kernel array and the destination short array into an IntConsumer. The consumer calls
 * ConvolveImageStandard_SB_MT._lambda$horizontal$6 once per row index.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal6 implements IntConsumer {
    public final GrayI16 dst;
    public final int kernelWidth;
    public final GrayU8 src;
    public final int srcStart;
    public final int offset;
    public final byte[] srcData;
    public final int[] kernelData;
    public final short[] dstData;

    public ConvolveImageStandard_SB_MT_Horizontal6( GrayI16 dst, int kernelWidth, GrayU8 src, int srcStart, int offset, byte[] srcData, int[] kernelData, short[] dstData ) {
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
     * No height is stored, so this object cannot bound y. The row range is set entirely by whoever
     * calls accept.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$6(dst, kernelWidth, src, srcStart, offset, srcData, kernelData, dstData, y);
    }
}
