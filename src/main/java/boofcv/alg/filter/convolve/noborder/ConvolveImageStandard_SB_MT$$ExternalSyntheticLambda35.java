/*
 * Keeps a GrayI16, a GrayU8, three ints and a short[], an int[] and a byte[]. For every int index
 * passed to accept, it runs ConvolveImageStandard_SB_MT._lambda$vertical$7 with them.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU8;

import java.util.function.IntConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda35 implements IntConsumer {
    public final /* synthetic */ GrayI16 f$0;
    public final /* synthetic */ short[] f$1;
    public final /* synthetic */ int f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ GrayU8 f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int[] f$6;
    public final /* synthetic */ byte[] f$7;

    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda35(GrayI16 grayI16, short[] sArr, int i, int i2, GrayU8 grayU8, int i3, int[] iArr, byte[] bArr) {
        this.f$0 = grayI16;
        this.f$1 = sArr;
        this.f$2 = i;
        this.f$3 = i2;
        this.f$4 = grayU8;
        this.f$5 = i3;
        this.f$6 = iArr;
        this.f$7 = bArr;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        // Nothing is computed here. The index is appended as the final argument after the eight
        // stored values, which go in the same order the constructor received them.
        ConvolveImageStandard_SB_MT._lambda$vertical$7(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, i);
    }
}
