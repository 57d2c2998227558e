/*
 * Keeps two GrayS32 images, three ints and three int arrays. For each int index given to accept,
 * it hands them with that index to ConvolveImageStandard_SB_MT._lambda$horizontal$29.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayS32;

import java.util.function.IntConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda9 implements IntConsumer {
    public final /* synthetic */ GrayS32 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ GrayS32 f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int[] f$5;
    public final /* synthetic */ int[] f$6;
    public final /* synthetic */ int[] f$7;

    /**
     * The fields are final and assigned only here, so every call through accept sees the same
     * images and arrays. The arrays are shared references, never copies, so changes made through
     * them persist after the call.
     */
    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda9(GrayS32 grayS32, int i, GrayS32 grayS322, int i2, int i3, int[] iArr, int[] iArr2, int[] iArr3) {
        this.f$0 = grayS32;
        this.f$1 = i;
        this.f$2 = grayS322;
        this.f$3 = i2;
        this.f$4 = i3;
        this.f$5 = iArr;
        this.f$6 = iArr2;
        this.f$7 = iArr3;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$29(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, i);
    }
}
