/*
 * Binds a GrayI16, a GrayU16, three ints and three arrays. For each index passed to accept, it
 * calls ConvolveImageStandard_SB_MT._lambda$horizontal$22 with those eight values followed by the
 * index.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal22 implements IntConsumer {
    public final GrayI16 dst;
    public final int kernelWidth;
    public final GrayU16 src;
    public final int srcStart;
    public final int offset;
    public final short[] srcData;
    public final int[] kernelData;
    public final short[] dstData;

    /**
     * srcData and dstData are both short[], and kernelWidth, srcStart and offset are all int. Their
     * positions, not their types, decide which value reaches which parameter of the target.
     */
    public ConvolveImageStandard_SB_MT_Horizontal22( GrayI16 dst, int kernelWidth, GrayU16 src, int srcStart, int offset, short[] srcData, int[] kernelData, short[] dstData ) {
        this.dst = dst;
        this.kernelWidth = kernelWidth;
        this.src = src;
        this.srcStart = srcStart;
        this.offset = offset;
        this.srcData = srcData;
        this.kernelData = kernelData;
        this.dstData = dstData;
    }

    @Override public final void accept( int y ) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$22(dst, kernelWidth, src, srcStart, offset, srcData, kernelData, dstData, y);
    }
}
