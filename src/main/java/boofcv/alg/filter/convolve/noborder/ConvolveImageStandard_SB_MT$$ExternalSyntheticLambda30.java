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
public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda30 implements IntConsumer {
    public final /* synthetic */ GrayI16 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ Kernel2D_S32 f$4;
    public final /* synthetic */ GrayU16 f$5;
    public final /* synthetic */ short[] f$6;
    public final /* synthetic */ int[] f$7;
    public final /* synthetic */ short[] f$8;

    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda30(GrayI16 grayI16, int i, int i2, int i3, Kernel2D_S32 kernel2D_S32, GrayU16 grayU16, short[] sArr, int[] iArr, short[] sArr2) {
        this.f$0 = grayI16;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = i3;
        this.f$4 = kernel2D_S32;
        this.f$5 = grayU16;
        this.f$6 = sArr;
        this.f$7 = iArr;
        this.f$8 = sArr2;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        ConvolveImageStandard_SB_MT._lambda$convolve$24(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, i);
    }
}
