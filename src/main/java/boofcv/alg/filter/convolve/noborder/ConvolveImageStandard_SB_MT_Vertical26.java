/*
 * Stores a GrayU16 and a GrayI16 image, four ints, a double and three arrays. On each range call
 * it forwards them, followed by a DogArray_I32 workspace and the bounds y0 and y1, to
 * ConvolveImageStandard_SB_MT._lambda$vertical$26.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical26 implements IntRangeObjectConsumer {
    public final int width;
    public final int kernelWidth;
    public final int[] kernelData;
    public final GrayU16 src;
    public final int offset;
    public final short[] srcData;
    public final GrayI16 dst;
    public final short[] dstData;
    public final int dstStride;
    public final double divisor;

    public ConvolveImageStandard_SB_MT_Vertical26( int width, int kernelWidth, int[] kernelData, GrayU16 src, int offset, short[] srcData, GrayI16 dst, short[] dstData, int dstStride, double divisor ) {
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

    @Override public final void accept( Object workspace, int y0, int y1 ) {
        // The Object argument must be a DogArray_I32 or null, or the cast throws
        // ClassCastException before the target runs. y0 and y1 go through as the last two arguments
        // without any check.
        ConvolveImageStandard_SB_MT._lambda$vertical$26(width, kernelWidth, kernelData, src, offset, srcData, dst, dstData, dstStride, divisor, (DogArray_I32)workspace, y0, y1);
    }
}
