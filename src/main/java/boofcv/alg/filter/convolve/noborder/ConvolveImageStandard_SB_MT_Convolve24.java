/*
 * Binds a GrayI16, a GrayU16, a Kernel2D_S32, three ints and three arrays once. After that,
 * accept(i) runs ConvolveImageStandard_SB_MT._lambda$convolve$24 on them for any int index.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

/**
 * All fields are final and set only in the constructor, so one instance can be invoked for many
 * indices and its bound arguments never change between calls. Only the contents of the referenced
 * images and arrays can change.
 */
public final class ConvolveImageStandard_SB_MT_Convolve24 implements IntConsumer {
    public final GrayI16 dst;
    public final int width;
    public final int height;
    public final int offset;
    public final Kernel2D_S32 kernel;
    public final GrayU16 src;
    public final short[] srcData;
    public final int[] kernelData;
    public final short[] dstData;

    public ConvolveImageStandard_SB_MT_Convolve24( GrayI16 dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayU16 src, short[] srcData, int[] kernelData, short[] dstData ) {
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
        ConvolveImageStandard_SB_MT._lambda$convolve$24(dst, width, height, offset, kernel, src, srcData, kernelData, dstData, y);
    }
}
