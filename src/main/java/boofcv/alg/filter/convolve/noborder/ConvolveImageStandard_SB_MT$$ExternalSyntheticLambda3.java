/*
 * Stores two GrayS32 images, three ints, a Kernel2D_S32 and three int arrays. On each accept(i) it
 * passes them unchanged, with i last, to ConvolveImageStandard_SB_MT._lambda$convolve$31.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayS32;

import java.util.function.IntConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda3 implements IntConsumer {
    public final /* synthetic */ GrayS32 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ Kernel2D_S32 f$4;
    public final /* synthetic */ GrayS32 f$5;
    public final /* synthetic */ int[] f$6;
    public final /* synthetic */ int[] f$7;
    public final /* synthetic */ int[] f$8;

    /**
     * f$0 and f$5 are both GrayS32 and f$6 to f$8 are all int[], so swapping any pair still
     * compiles. The parameter order must match both the field order and the parameter order of the
     * target.
     */
    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda3(GrayS32 grayS32, int i, int i2, int i3, Kernel2D_S32 kernel2D_S32, GrayS32 grayS322, int[] iArr, int[] iArr2, int[] iArr3) {
        this.f$0 = grayS32;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = i3;
        this.f$4 = kernel2D_S32;
        this.f$5 = grayS322;
        this.f$6 = iArr;
        this.f$7 = iArr2;
        this.f$8 = iArr3;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        ConvolveImageStandard_SB_MT._lambda$convolve$31(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, i);
    }
}
