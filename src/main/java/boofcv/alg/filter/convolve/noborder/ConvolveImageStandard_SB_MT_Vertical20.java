/*
 * Holds a GrayS16 and a GrayI16 image, four ints, a double and three arrays. When it is called
 * with a workspace object and an index range, it passes all of them to
 * ConvolveImageStandard_SB_MT._lambda$vertical$20.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical20 implements IntRangeObjectConsumer {
    public final int width;
    public final int kernelWidth;
    public final int[] kernelData;
    public final GrayS16 src;
    public final int offset;
    public final short[] srcData;
    public final GrayI16 dst;
    public final short[] dstData;
    public final int dstStride;
    public final double divisor;

    /**
     * srcData and dstData are both short[] and four parameters are int, so a swap would compile yet
     * change which values the target receives. Keep this order aligned with the fields and with the
     * call in accept.
     */
    public ConvolveImageStandard_SB_MT_Vertical20( int width, int kernelWidth, int[] kernelData, GrayS16 src, int offset, short[] srcData, GrayI16 dst, short[] dstData, int dstStride, double divisor ) {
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
        ConvolveImageStandard_SB_MT._lambda$vertical$20(width, kernelWidth, kernelData, src, offset, srcData, dst, dstData, dstStride, divisor, (DogArray_I32)workspace, y0, y1);
    }
}
