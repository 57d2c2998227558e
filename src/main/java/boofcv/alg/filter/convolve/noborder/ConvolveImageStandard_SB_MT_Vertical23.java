/*
 * Binds a GrayI16 destination, a GrayU16 source, their short arrays, an int kernel array, the
 * width, the height and a source offset into an IntConsumer. Its accept method runs
 * ConvolveImageStandard_SB_MT._lambda$vertical$23 for one row index y at a time.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical23 implements IntConsumer {
    public final GrayI16 dst;
    public final short[] dstData;
    public final int width;
    public final int height;
    public final GrayU16 src;
    public final int srcOffset;
    public final int[] kernelData;
    public final short[] srcData;

    public ConvolveImageStandard_SB_MT_Vertical23( GrayI16 dst, short[] dstData, int width, int height, GrayU16 src, int srcOffset, int[] kernelData, short[] srcData ) {
        this.dst = dst;
        this.dstData = dstData;
        this.width = width;
        this.height = height;
        this.src = src;
        this.srcOffset = srcOffset;
        this.kernelData = kernelData;
        this.srcData = srcData;
    }

    /**
     * The fields are final and set once, so only y differs from call to call. The short arrays are
     * the caller's own objects, stored without copying.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$vertical$23(dst, dstData, width, height, src, srcOffset, kernelData, srcData, y);
    }
}
