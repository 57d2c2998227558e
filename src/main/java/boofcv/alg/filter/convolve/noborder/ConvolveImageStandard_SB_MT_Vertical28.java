/*
 * Captures the sizes, the kernel data, a GrayS32 source with the offset and int array, a GrayI16
 * destination with its short array and stride, and a double divisor. For each row range given to
 * this IntRangeObjectConsumer, it runs ConvolveImageStandard_SB_MT._lambda$vertical$28 with that
 * call's workspace.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS32;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical28 implements IntRangeObjectConsumer {
    public final int width;
    public final int kernelWidth;
    public final int[] kernelData;
    public final GrayS32 src;
    public final int offset;
    public final int[] srcData;
    public final GrayI16 dst;
    public final short[] dstData;
    public final int dstStride;
    public final double divisor;

    public ConvolveImageStandard_SB_MT_Vertical28( int width, int kernelWidth, int[] kernelData, GrayS32 src, int offset, int[] srcData, GrayI16 dst, short[] dstData, int dstStride, double divisor ) {
        this.width = width;
        this.kernelWidth = kernelWidth;
        this.kernelData = kernelData;
        this.src = src;
        this.offset = offset;
        this.srcData = srcData;
        this.dst = dst;
        this.dstData = dstData;
        this.dstStride = dstStride;
        this.divisor = divisor;
    }

    /**
     * The workspace must be a DogArray_I32 or null. Any other object makes the cast throw
     * ClassCastException before the static method runs.
     */
    @Override public final void accept( Object workspace, int row0, int row1 ) {
        ConvolveImageStandard_SB_MT._lambda$vertical$28(width, kernelWidth, kernelData, src, offset, srcData, dst, dstData, dstStride, divisor, (DogArray_I32)workspace, row0, row1);
    }
}
