/*
 * Packs a GrayS32 destination, a GrayU8 source with its start, offset and byte array, an int
 * kernel array and the destination int array into an IntConsumer. The consumer hands them with
 * each row index to ConvolveImageStandard_SB_MT._lambda$horizontal$9.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal9 implements IntConsumer {
    public final GrayS32 dst;
    public final int kernelWidth;
    public final GrayU8 src;
    public final int srcStart;
    public final int offset;
    public final byte[] srcData;
    public final int[] kernelData;
    public final int[] dstData;

    public ConvolveImageStandard_SB_MT_Horizontal9( GrayS32 dst, int kernelWidth, GrayU8 src, int srcStart, int offset, byte[] srcData, int[] kernelData, int[] dstData ) {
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
     * The kernelData and dstData are both int[], so only their position in this call separates
     * them.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$9(dst, kernelWidth, src, srcStart, offset, srcData, kernelData, dstData, y);
    }
}
