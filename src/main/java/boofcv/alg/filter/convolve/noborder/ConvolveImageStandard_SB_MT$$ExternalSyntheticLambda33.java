/*
 * Holds a GrayI16 and a GrayS16 image, a Kernel2D_S32, three ints and three arrays. For each index
 * given to accept, it calls ConvolveImageStandard_SB_MT._lambda$convolve$15 with all of them and
 * that index.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import java.util.function.IntConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda33 implements IntConsumer {
    public final /* synthetic */ GrayI16 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ Kernel2D_S32 f$4;
    public final /* synthetic */ GrayS16 f$5;
    public final /* synthetic */ short[] f$6;
    public final /* synthetic */ int[] f$7;
    public final /* synthetic */ short[] f$8;

    /**
     * f$6 and f$8 are both short[] and f$1 to f$3 are all int. The constructor stores each
     * argument into the field of the same position, and the forwarded call relies on that same
     * order.
     */
    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda33(GrayI16 grayI16, int i, int i2, int i3, Kernel2D_S32 kernel2D_S32, GrayS16 grayS16, short[] sArr, int[] iArr, short[] sArr2) {
        this.f$0 = grayI16;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = i3;
        this.f$4 = kernel2D_S32;
        this.f$5 = grayS16;
        this.f$6 = sArr;
        this.f$7 = iArr;
        this.f$8 = sArr2;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        ConvolveImageStandard_SB_MT._lambda$convolve$15(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, i);
    }
}
