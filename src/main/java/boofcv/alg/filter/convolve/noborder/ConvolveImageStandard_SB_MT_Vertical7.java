/*
 * Keeps a GrayI16, a GrayU8, three ints and a short[], an int[] and a byte[]. For every int index
 * passed to accept, it runs ConvolveImageStandard_SB_MT._lambda$vertical$7 with them.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical7 implements IntConsumer {
    public final GrayI16 dst;
    public final short[] dstData;
    public final int width;
    public final int kernelWidth;
    public final GrayU8 src;
    public final int srcOffset;
    public final int[] kernelData;
    public final byte[] srcData;

    public ConvolveImageStandard_SB_MT_Vertical7( GrayI16 dst, short[] dstData, int width, int kernelWidth, GrayU8 src, int srcOffset, int[] kernelData, byte[] srcData ) {
        this.dst = dst;
        this.dstData = dstData;
        this.width = width;
        this.kernelWidth = kernelWidth;
        this.src = src;
        this.srcOffset = srcOffset;
        this.kernelData = kernelData;
        this.srcData = srcData;
    }

    @Override public final void accept( int y ) {
        // Nothing is computed here. The index is appended as the final argument after the eight
        // stored values, which go in the same order the constructor received them.
        ConvolveImageStandard_SB_MT._lambda$vertical$7(dst, dstData, width, kernelWidth, src, srcOffset, kernelData, srcData, y);
    }
}
