/*
 * Captures the sizes, an int buffer, a GrayS32 source with its stride and int array, a GrayI16
 * destination with its short array and stride, and a double scale. For each row range given to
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
    public final int height;
    public final int[] intBuffer;
    public final GrayS32 src;
    public final int srcStride;
    public final int[] srcData;
    public final GrayI16 dst;
    public final short[] dstData;
    public final int dstStride;
    public final double scale;

    public ConvolveImageStandard_SB_MT_Vertical28( int width, int height, int[] intBuffer, GrayS32 src, int srcStride, int[] srcData, GrayI16 dst, short[] dstData, int dstStride, double scale ) {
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
     * The workspace must be a DogArray_I32 or null. Any other object makes the cast throw
     * ClassCastException before the static method runs.
     */
    @Override public final void accept( Object workspace, int row0, int row1 ) {
        ConvolveImageStandard_SB_MT._lambda$vertical$28(width, height, intBuffer, src, srcStride, srcData, dst, dstData, dstStride, scale, (DogArray_I32)workspace, row0, row1);
    }
}
