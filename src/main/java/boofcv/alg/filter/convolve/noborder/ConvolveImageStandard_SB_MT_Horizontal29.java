/*
 * Keeps two GrayS32 images, three ints and three int arrays. For each int index given to accept,
 * it hands them with that index to ConvolveImageStandard_SB_MT._lambda$horizontal$29.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayS32;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal29 implements IntConsumer {
    public final GrayS32 dst;
    public final int kernelWidth;
    public final GrayS32 src;
    public final int srcStart;
    public final int offset;
    public final int[] srcData;
    public final int[] kernelData;
    public final int[] dstData;

    /**
     * The fields are final and assigned only here, so every call through accept sees the same
     * images and arrays. The arrays are shared references, never copies, so changes made through
     * them persist after the call.
     */
    public ConvolveImageStandard_SB_MT_Horizontal29( GrayS32 dst, int kernelWidth, GrayS32 src, int srcStart, int offset, int[] srcData, int[] kernelData, int[] dstData ) {
        this.dst = dst;
        this.kernelWidth = kernelWidth;
        this.src = src;
        this.srcStart = srcStart;
        this.offset = offset;
        this.srcData = srcData;
        this.kernelData = kernelData;
        this.dstData = dstData;
    }

    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$29(dst, kernelWidth, src, srcStart, offset, srcData, kernelData, dstData, y);
    }
}
