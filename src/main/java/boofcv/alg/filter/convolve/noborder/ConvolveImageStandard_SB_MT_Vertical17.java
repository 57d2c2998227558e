/*
 * Captures the sizes, the kernel data, a GrayU8 source with the offset and array, a GrayI8
 * destination with its array and stride, and a double divisor. For each row range handed to this
 * IntRangeObjectConsumer, it forwards them with that call's workspace object to
 * ConvolveImageStandard_SB_MT._lambda$vertical$17.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU8;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical17 implements IntRangeObjectConsumer {
    public final int width;
    public final int kernelWidth;
    public final int[] kernelData;
    public final GrayU8 src;
    public final int offset;
    public final byte[] srcData;
    public final GrayI8 dst;
    public final byte[] dstData;
    public final int dstStride;
    public final double divisor;

    public ConvolveImageStandard_SB_MT_Vertical17( int width, int kernelWidth, int[] kernelData, GrayU8 src, int offset, byte[] srcData, GrayI8 dst, byte[] dstData, int dstStride, double divisor ) {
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
     * The workspace is cast to DogArray_I32 before the call, so any other type fails here with
     * ClassCastException, while null passes through the cast. The values row0 and row1 are
     * forwarded unchanged.
     */
    @Override public final void accept( Object workspace, int row0, int row1 ) {
        ConvolveImageStandard_SB_MT._lambda$vertical$17(width, kernelWidth, kernelData, src, offset, srcData, dst, dstData, dstStride, divisor, (DogArray_I32)workspace, row0, row1);
    }
}
