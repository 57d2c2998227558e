/*
 * Holds a GrayU16 and a GrayI8 image, four ints, a double and three arrays. When it is called with
 * a workspace object and an index range, it forwards all of them, then a DogArray_I32 and the
 * bounds i and i2, to ConvolveImageStandard_SB_MT._lambda$vertical$12.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayU16;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda28 implements IntRangeObjectConsumer {
    /**
     * f$0, f$1, f$4 and f$8 are all int, so swapping them would still compile. Their order here,
     * in the constructor and in the forwarded call must stay the same, or the target gets the
     * wrong values.
     */
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int[] f$2;
    public final /* synthetic */ GrayU16 f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ short[] f$5;
    public final /* synthetic */ GrayI8 f$6;
    public final /* synthetic */ byte[] f$7;
    public final /* synthetic */ int f$8;
    public final /* synthetic */ double f$9;

    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda28(int i, int i2, int[] iArr, GrayU16 grayU16, int i3, short[] sArr, GrayI8 grayI8, byte[] bArr, int i4, double d) {
        this.f$0 = i;
        this.f$1 = i2;
        this.f$2 = iArr;
        this.f$3 = grayU16;
        this.f$4 = i3;
        this.f$5 = sArr;
        this.f$6 = grayI8;
        this.f$7 = bArr;
        this.f$8 = i4;
        this.f$9 = d;
    }

    @Override // pabeles.concurrency.IntRangeObjectConsumer
    public final void accept(Object obj, int i, int i2) {
        // Casting the workspace to DogArray_I32 throws ClassCastException for any other type,
        // while null passes the cast. i and i2 are passed on exactly as received, and no check on
        // the range happens here.
        ConvolveImageStandard_SB_MT._lambda$vertical$12(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, (DogArray_I32) obj, i, i2);
    }
}
