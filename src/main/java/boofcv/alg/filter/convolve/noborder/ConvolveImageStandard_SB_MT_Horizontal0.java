/*
 * Holds two GrayF32 images, three ints and three float arrays. On accept(i) it forwards them with
 * i to ConvolveImageStandard_SB_MT._lambda$horizontal$0.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final class ConvolveImageStandard_SB_MT_Horizontal0 implements IntConsumer {
    public final GrayF32 dst;
    public final int kernelWidth;
    public final GrayF32 src;
    public final int srcStart;
    public final int offset;
    public final float[] srcData;
    public final float[] kernelData;
    public final float[] dstData;

    /**
     * Both images are GrayF32 and all three arrays are float[]. Passing dst and src, or any two of
     * the arrays, in swapped order would still compile and would silently change the call.
     */
    public ConvolveImageStandard_SB_MT_Horizontal0( GrayF32 dst, int kernelWidth, GrayF32 src, int srcStart, int offset, float[] srcData, float[] kernelData, float[] dstData ) {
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
        ConvolveImageStandard_SB_MT._lambda$horizontal$0(dst, kernelWidth, src, srcStart, offset, srcData, kernelData, dstData, y);
    }
}
