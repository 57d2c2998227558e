/*
 * Holds a Kernel2D_F32, a GrayF32 source and destination, their float arrays, the sizes, an offset
 * and the float kernel array. As an IntConsumer, it calls
 * ConvolveImageStandard_SB_MT._lambda$convolve$2 for each row index supplied.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_F32;
import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Convolve2 implements IntConsumer {
    public final GrayF32 dst;
    public final int width;
    public final int height;
    public final int offset;
    public final Kernel2D_F32 kernel;
    public final GrayF32 src;
    public final float[] srcData;
    public final float[] dstData;
    /**
     * The kernel array reference is fixed at construction and shared by every call, whatever thread
     * makes the call.
     */
    public final float[] kernelData;

    public ConvolveImageStandard_SB_MT_Convolve2( GrayF32 dst, int width, int height, int offset, Kernel2D_F32 kernel, GrayF32 src, float[] srcData, float[] dstData, float[] kernelData ) {
        this.dst = dst;
        this.width = width;
        this.height = height;
        this.offset = offset;
        this.kernel = kernel;
        this.src = src;
        this.srcData = srcData;
        this.dstData = dstData;
        this.kernelData = kernelData;
    }

    /**
     * The width, height and offset are all int and src and dst are both GrayF32, so the argument
     * order is the only thing that keeps them apart.
     */
    @Override public final void accept( int row ) {
        ConvolveImageStandard_SB_MT._lambda$convolve$2(dst, width, height, offset, kernel, src, srcData, dstData, kernelData, row);
    }
}
