/*
 * Holds a GrayU16 and a GrayI8 image, four ints, a double and three arrays. When it is called with
 * a workspace object and an index range, it forwards all of them, then a DogArray_I32 and the
 * bounds y0 and y1, to ConvolveImageStandard_SB_MT._lambda$vertical$12.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU16;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical12 implements IntRangeObjectConsumer {
    /**
     * width, kernelWidth, offset and dstStride are all int, so swapping them would still compile.
     * Their order here, in the constructor and in the forwarded call must stay the same, or the
     * target gets the wrong values.
     */
    public final int width;
    public final int kernelWidth;
    public final int[] kernelData;
    public final GrayU16 src;
    public final int offset;
    public final short[] srcData;
    public final GrayI8 dst;
    public final byte[] dstData;
    public final int dstStride;
    public final double divisor;

    public ConvolveImageStandard_SB_MT_Vertical12( int width, int kernelWidth, int[] kernelData, GrayU16 src, int offset, short[] srcData, GrayI8 dst, byte[] dstData, int dstStride, double divisor ) {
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
        // Casting the workspace to DogArray_I32 throws ClassCastException for any other type,
        // while null passes the cast. y0 and y1 are passed on exactly as received, and no check on
        // the range happens here.
        ConvolveImageStandard_SB_MT._lambda$vertical$12(width, kernelWidth, kernelData, src, offset, srcData, dst, dstData, dstStride, divisor, (DogArray_I32)workspace, y0, y1);
    }
}
