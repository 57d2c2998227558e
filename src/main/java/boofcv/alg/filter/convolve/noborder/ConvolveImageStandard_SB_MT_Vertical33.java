/*
 * Bundles ten arguments, two of them GrayS32 images. When a range consumer calls accept, it
 * forwards them to ConvolveImageStandard_SB_MT._lambda$vertical$33 along with a DogArray_I32
 * workspace and the two range bounds.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayS32;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical33 implements IntRangeObjectConsumer {
    public final int width;
    public final int kernelWidth;
    public final int[] kernelData;
    public final GrayS32 src;
    public final int offset;
    public final int[] srcData;
    public final GrayS32 dst;
    public final int[] dstData;
    public final int dstStride;
    public final double divisor;

    public ConvolveImageStandard_SB_MT_Vertical33( int width, int kernelWidth, int[] kernelData, GrayS32 src, int offset, int[] srcData, GrayS32 dst, int[] dstData, int dstStride, double divisor ) {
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
        // The workspace is cast to DogArray_I32 before the call, so passing any other type throws
        // ClassCastException here. The bounds y0 and y1 are forwarded exactly as received, with no
        // check that y0 does not exceed y1.
        ConvolveImageStandard_SB_MT._lambda$vertical$33(width, kernelWidth, kernelData, src, offset, srcData, dst, dstData, dstStride, divisor, (DogArray_I32)workspace, y0, y1);
    }
}
