/*
 * Binds a GrayI16 destination, a GrayS16 source, their short arrays, an int kernel array, the
 * width, the height and a source offset into an IntConsumer. Its accept method forwards every
 * value to ConvolveImageStandard_SB_MT._lambda$vertical$14 along with the row index y.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Vertical14 implements IntConsumer {
    public final GrayI16 dst;
    public final short[] dstData;
    public final int width;
    public final int height;
    public final GrayS16 src;
    public final int srcOffset;
    public final int[] kernelData;
    public final short[] srcData;

    public ConvolveImageStandard_SB_MT_Vertical14( GrayI16 dst, short[] dstData, int width, int height, GrayS16 src, int srcOffset, int[] kernelData, short[] srcData ) {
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
     * No range check on y happens here, so any index the caller passes reaches the static method
     * as is.
     */
    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$vertical$14(dst, dstData, width, height, src, srcOffset, kernelData, srcData, y);
    }
}
