/*
 * Holds two GrayF32 images, three ints and three float arrays. On accept(i) it forwards them with
 * i to ConvolveImageStandard_SB_MT._lambda$horizontal$0.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayF32;

import java.util.function.IntConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda7 implements IntConsumer {
    public final /* synthetic */ GrayF32 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ GrayF32 f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ float[] f$5;
    public final /* synthetic */ float[] f$6;
    public final /* synthetic */ float[] f$7;

    /**
     * Both images are GrayF32 and all three arrays are float[]. Passing f$0 and f$2, or any two of
     * the arrays, in swapped order would still compile and would silently change the call.
     */
    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda7(GrayF32 grayF32, int i, GrayF32 grayF322, int i2, int i3, float[] fArr, float[] fArr2, float[] fArr3) {
        this.f$0 = grayF32;
        this.f$1 = i;
        this.f$2 = grayF322;
        this.f$3 = i2;
        this.f$4 = i3;
        this.f$5 = fArr;
        this.f$6 = fArr2;
        this.f$7 = fArr3;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$0(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, i);
    }
}
