/*
 * Holds a GrayS16 and a GrayI16 image, four ints, a double and three arrays. When it is called
 * with a workspace object and an index range, it passes all of them to
 * ConvolveImageStandard_SB_MT._lambda$vertical$20.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayS16;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda4 implements IntRangeObjectConsumer {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int[] f$2;
    public final /* synthetic */ GrayS16 f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ short[] f$5;
    public final /* synthetic */ GrayI16 f$6;
    public final /* synthetic */ short[] f$7;
    public final /* synthetic */ int f$8;
    public final /* synthetic */ double f$9;

    /**
     * f$5 and f$7 are both short[] and four parameters are int, so a swap would compile yet change
     * which values the target receives. Keep this order aligned with the fields and with the call
     * in accept.
     */
    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda4(int i, int i2, int[] iArr, GrayS16 grayS16, int i3, short[] sArr, GrayI16 grayI16, short[] sArr2, int i4, double d) {
        this.f$0 = i;
        this.f$1 = i2;
        this.f$2 = iArr;
        this.f$3 = grayS16;
        this.f$4 = i3;
        this.f$5 = sArr;
        this.f$6 = grayI16;
        this.f$7 = sArr2;
        this.f$8 = i4;
        this.f$9 = d;
    }

    @Override // pabeles.concurrency.IntRangeObjectConsumer
    public final void accept(Object obj, int i, int i2) {
        ConvolveImageStandard_SB_MT._lambda$vertical$20(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, (DogArray_I32) obj, i, i2);
    }
}
