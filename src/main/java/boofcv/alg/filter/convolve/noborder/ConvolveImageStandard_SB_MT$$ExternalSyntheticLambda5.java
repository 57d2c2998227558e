/*
 * Stores a GrayU16 and a GrayI16 image, four ints, a double and three arrays. On each range call
 * it forwards them, followed by a DogArray_I32 workspace and the bounds i and i2, to
 * ConvolveImageStandard_SB_MT._lambda$vertical$26.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayU16;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda5 implements IntRangeObjectConsumer {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int[] f$2;
    public final /* synthetic */ GrayU16 f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ short[] f$5;
    public final /* synthetic */ GrayI16 f$6;
    public final /* synthetic */ short[] f$7;
    public final /* synthetic */ int f$8;
    public final /* synthetic */ double f$9;

    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda5(int i, int i2, int[] iArr, GrayU16 grayU16, int i3, short[] sArr, GrayI16 grayI16, short[] sArr2, int i4, double d) {
        this.f$0 = i;
        this.f$1 = i2;
        this.f$2 = iArr;
        this.f$3 = grayU16;
        this.f$4 = i3;
        this.f$5 = sArr;
        this.f$6 = grayI16;
        this.f$7 = sArr2;
        this.f$8 = i4;
        this.f$9 = d;
    }

    @Override // pabeles.concurrency.IntRangeObjectConsumer
    public final void accept(Object obj, int i, int i2) {
        // The Object argument must be a DogArray_I32 or null, or the cast throws
        // ClassCastException before the target runs. i and i2 go through as the last two arguments
        // without any check.
        ConvolveImageStandard_SB_MT._lambda$vertical$26(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, (DogArray_I32) obj, i, i2);
    }
}
