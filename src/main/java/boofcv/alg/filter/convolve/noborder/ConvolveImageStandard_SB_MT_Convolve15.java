/*
 * Holds a GrayI16 and a GrayS16 image, a Kernel2D_S32, three ints and three arrays. For each index
 * given to accept, it calls ConvolveImageStandard_SB_MT._lambda$convolve$15 with all of them and
 * that index.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Convolve15 implements IntConsumer {
    public final GrayI16 dst;
    public final int width;
    public final int height;
    public final int offset;
    public final Kernel2D_S32 kernel;
    public final GrayS16 src;
    public final short[] srcData;
    public final int[] kernelData;
    public final short[] dstData;

    /**
     * srcData and dstData are both short[] and width, height and offset are all int. The
     * constructor stores each argument into the field of the same position, and the forwarded call
     * relies on that same order.
     */
    public ConvolveImageStandard_SB_MT_Convolve15( GrayI16 dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayS16 src, short[] srcData, int[] kernelData, short[] dstData ) {
        this.dst = dst;
        this.width = width;
        this.height = height;
        this.offset = offset;
        this.kernel = kernel;
        this.src = src;
        this.srcData = srcData;
        this.kernelData = kernelData;
        this.dstData = dstData;
    }

    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$convolve$15(dst, width, height, offset, kernel, src, srcData, kernelData, dstData, y);
    }
}
