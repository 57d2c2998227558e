/*
 * Stores two GrayS32 images, three ints, a Kernel2D_S32 and three int arrays. On each accept(i) it
 * passes them unchanged, with i last, to ConvolveImageStandard_SB_MT._lambda$convolve$31.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayS32;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Convolve31 implements IntConsumer {
    public final GrayS32 dst;
    public final int width;
    public final int height;
    public final int offset;
    public final Kernel2D_S32 kernel;
    public final GrayS32 src;
    public final int[] srcData;
    public final int[] kernelData;
    public final int[] dstData;

    /**
     * dst and src are both GrayS32 and the three arrays are all int[], so swapping any pair still
     * compiles. The parameter order must match both the field order and the parameter order of the
     * target.
     */
    public ConvolveImageStandard_SB_MT_Convolve31( GrayS32 dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayS32 src, int[] srcData, int[] kernelData, int[] dstData ) {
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
        ConvolveImageStandard_SB_MT._lambda$convolve$31(dst, width, height, offset, kernel, src, srcData, kernelData, dstData, y);
    }
}
