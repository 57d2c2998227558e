/*
 * Binds a GrayI16, a GrayU16, three ints and three arrays. For each index passed to accept, it
 * calls ConvolveImageStandard_SB_MT._lambda$horizontal$22 with those eight values followed by the
 * index.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import java.util.function.IntConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda6 implements IntConsumer {
    public final /* synthetic */ GrayI16 f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ GrayU16 f$2;
    public final /* synthetic */ int f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ short[] f$5;
    public final /* synthetic */ int[] f$6;
    public final /* synthetic */ short[] f$7;

    /**
     * f$5 and f$7 are both short[], and f$1, f$3 and f$4 are all int. Their positions, not their
     * types, decide which value reaches which parameter of the target.
     */
    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda6(GrayI16 grayI16, int i, GrayU16 grayU16, int i2, int i3, short[] sArr, int[] iArr, short[] sArr2) {
        this.f$0 = grayI16;
        this.f$1 = i;
        this.f$2 = grayU16;
        this.f$3 = i2;
        this.f$4 = i3;
        this.f$5 = sArr;
        this.f$6 = iArr;
        this.f$7 = sArr2;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        ConvolveImageStandard_SB_MT._lambda$horizontal$22(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, i);
    }
}
