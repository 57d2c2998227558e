/*
 * Binds a GrayS32 destination, a GrayU8 source, their arrays, an int kernel array, the width, the
 * height and a source offset into one IntConsumer. A caller handing out row indices can then run
 * ConvolveImageStandard_SB_MT._lambda$vertical$10 once per index with the same captured values.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical10 implements IntConsumer {
    public final GrayS32 dst;
    public final int[] dstData;
    public final int width;
    public final int height;
    public final GrayU8 src;
    public final int srcOffset;
    public final int[] kernelData;
    public final byte[] srcData;

    public ConvolveImageStandard_SB_MT_Vertical10( GrayS32 dst, int[] dstData, int width, int height, GrayU8 src, int srcOffset, int[] kernelData, byte[] srcData ) {
        this.dst = dst;
        this.dstData = dstData;
        this.width = width;
        this.height = height;
        this.src = src;
        this.srcOffset = srcOffset;
        this.kernelData = kernelData;
        this.srcData = srcData;
    }

    /**
     * Only y changes between calls. Every other argument is a final field, so repeated or
     * concurrent calls all receive the same references.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$vertical$10(dst, dstData, width, height, src, srcOffset, kernelData, srcData, y);
    }
}
