/*
 * Stores two GrayF64 images, three ints and three double arrays. On accept(i) it forwards these
 * eight values plus i to ConvolveImageStandard_SB_MT._lambda$horizontal$3.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayF64;

import java.util.function.IntConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda34 implements IntConsumer {
    public final /* synthetic */ GrayF64 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ GrayF64 f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ double[] f$5;
    public final /* synthetic */ double[] f$6;
    public final /* synthetic */ double[] f$7;

    /**
     * Each array is kept by reference, so the double arrays the target sees are the caller's own.
     * The same two images are reused for every index passed to accept.
     */
    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda34(GrayF64 grayF64, int i, GrayF64 grayF642, int i2, int i3, double[] dArr, double[] dArr2, double[] dArr3) {
        this.f$0 = grayF64;
        this.f$1 = i;
        this.f$2 = grayF642;
        this.f$3 = i2;
        this.f$4 = i3;
        this.f$5 = dArr;
        this.f$6 = dArr2;
        this.f$7 = dArr3;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$3(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, i);
    }
}
