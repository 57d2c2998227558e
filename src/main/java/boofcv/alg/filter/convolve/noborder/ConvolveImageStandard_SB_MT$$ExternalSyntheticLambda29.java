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

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda29 implements IntConsumer {
    public final /* synthetic */ GrayI16 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ Kernel2D_S32 f$4;
    public final /* synthetic */ GrayU8 f$5;
    public final /* synthetic */ byte[] f$6;
    public final /* synthetic */ int[] f$7;
    public final /* synthetic */ short[] f$8;

    /**
     * The arrays are stored by reference, not copied, so the forwarded call works on the caller's
     * own arrays. f$1 to f$3 are all int, so only their position tells them apart.
     */
    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda29(GrayI16 grayI16, int i, int i2, int i3, Kernel2D_S32 kernel2D_S32, GrayU8 grayU8, byte[] bArr, int[] iArr, short[] sArr) {
        this.f$0 = grayI16;
        this.f$1 = i;
        this.f$2 = i2;
        this.f$3 = i3;
        this.f$4 = kernel2D_S32;
        this.f$5 = grayU8;
        this.f$6 = bArr;
        this.f$7 = iArr;
        this.f$8 = sArr;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        ConvolveImageStandard_SB_MT._lambda$convolve$8(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, i);
    }
}
