/*
 * Captures the sizes, an int buffer, a GrayU8 source with its stride and array, a GrayI8
 * destination with its array and stride, and a double scale. For each row range handed to this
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
    public final int height;
    public final int[] intBuffer;
    public final GrayU8 src;
    public final int srcStride;
    public final byte[] srcData;
    public final GrayI8 dst;
    public final byte[] dstData;
    public final int dstStride;
    public final double scale;

    public ConvolveImageStandard_SB_MT_Vertical17( int width, int height, int[] intBuffer, GrayU8 src, int srcStride, byte[] srcData, GrayI8 dst, byte[] dstData, int dstStride, double scale ) {
        this.width = width;
        this.height = height;
        this.intBuffer = intBuffer;
        this.src = src;
        this.srcStride = srcStride;
        this.srcData = srcData;
        this.dst = dst;
        this.dstData = dstData;
        this.dstStride = dstStride;
        this.scale = scale;
    }

    /**
     * The workspace is cast to DogArray_I32 before the call, so any other type fails here with
     * ClassCastException, while null passes through the cast. The values row0 and row1 are
     * forwarded unchanged.
     */
    @Override public final void accept( Object workspace, int row0, int row1 ) {
        ConvolveImageStandard_SB_MT._lambda$vertical$17(width, height, intBuffer, src, srcStride, srcData, dst, dstData, dstStride, scale, (DogArray_I32)workspace, row0, row1);
    }
}
