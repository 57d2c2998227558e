/*
 * Keeps a GrayI16 and a GrayU8 image, three ints, a Kernel2D_S32 and three arrays. For each int
 * index passed to accept, it hands all of them plus that index to
 * ConvolveImageStandard_SB_MT._lambda$convolve$8.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Convolve8 implements IntConsumer {
    public final GrayI16 dst;
    public final int width;
    public final int height;
    public final int offset;
    public final Kernel2D_S32 kernel;
    public final GrayU8 src;
    public final byte[] srcData;
    public final int[] kernelData;
    public final short[] dstData;

    /**
     * The arrays are stored by reference, not copied, so the forwarded call works on the caller's
     * own arrays. width, height and offset are all int, so only their position tells them apart.
     */
    public ConvolveImageStandard_SB_MT_Convolve8( GrayI16 dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayU8 src, byte[] srcData, int[] kernelData, short[] dstData ) {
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
        ConvolveImageStandard_SB_MT._lambda$convolve$8(dst, width, height, offset, kernel, src, srcData, kernelData, dstData, y);
    }
}
