/*
 * Holds a Kernel2D_F64, a GrayF64 source and destination, their double arrays, the sizes, an
 * offset and the double kernel array. As an IntConsumer, it runs
 * ConvolveImageStandard_SB_MT._lambda$convolve$5 for each row index it is given.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_F64;
import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Convolve5 implements IntConsumer {
    public final GrayF64 dst;
    public final int width;
    public final int height;
    public final int offset;
    public final Kernel2D_F64 kernel;
    public final GrayF64 src;
    public final double[] srcData;
    public final double[] dstData;
    /**
     * Every call receives this one array, not a per-call copy, so calls that run at the same time
     * get the same kernel array.
     */
    public final double[] kernelData;

    public ConvolveImageStandard_SB_MT_Convolve5( GrayF64 dst, int width, int height, int offset, Kernel2D_F64 kernel, GrayF64 src, double[] srcData, double[] dstData, double[] kernelData ) {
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
     * src and dst share the GrayF64 type, so only the argument order keeps them apart in this
     * call.
     */
    @Override public final void accept( int row ) {
        ConvolveImageStandard_SB_MT._lambda$convolve$5(dst, width, height, offset, kernel, src, srcData, dstData, kernelData, row);
    }
}
