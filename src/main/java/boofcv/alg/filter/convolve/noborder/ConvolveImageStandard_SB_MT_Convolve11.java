/*
 * Holds a Kernel2D_S32, a GrayU8 source, a GrayS32 destination, their arrays, the sizes, an offset
 * and the int kernel array. It replays them into ConvolveImageStandard_SB_MT._lambda$convolve$11
 * for each row index an IntConsumer caller supplies.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Convolve11 implements IntConsumer {
    public final GrayS32 dst;
    public final int width;
    public final int height;
    public final int offset;
    public final Kernel2D_S32 kernel;
    public final GrayU8 src;
    public final byte[] srcData;
    public final int[] dstData;
    /**
     * The constructor stores this array reference without copying it, so every call gets the same
     * kernel array, whichever row or thread makes the call.
     */
    public final int[] kernelData;

    public ConvolveImageStandard_SB_MT_Convolve11( GrayS32 dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayU8 src, byte[] srcData, int[] dstData, int[] kernelData ) {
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
     * Arguments follow the constructor order. Width, height and offset are all int, so a
     * reordering would still compile but would pass the wrong values.
     */
    @Override public final void accept( int row ) {
        ConvolveImageStandard_SB_MT._lambda$convolve$11(dst, width, height, offset, kernel, src, srcData, dstData, kernelData, row);
    }
}
