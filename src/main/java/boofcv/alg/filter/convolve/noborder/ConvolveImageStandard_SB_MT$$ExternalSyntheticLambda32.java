/*
 * Bundles ten arguments, two of them GrayS32 images. When a range consumer calls accept, it
 * forwards them to ConvolveImageStandard_SB_MT._lambda$vertical$33 along with a DogArray_I32
 * workspace and the two range bounds.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.GrayS32;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.IntRangeObjectConsumer;

public final /* synthetic */ class ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda32 implements IntRangeObjectConsumer {
    public final /* synthetic */ int f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ int[] f$2;
    public final /* synthetic */ GrayS32 f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ int[] f$5;
    public final /* synthetic */ GrayS32 f$6;
    public final /* synthetic */ int[] f$7;
    public final /* synthetic */ int f$8;
    public final /* synthetic */ double f$9;

    public /* synthetic */ ConvolveImageStandard_SB_MT$$ExternalSyntheticLambda32(int i, int i2, int[] iArr, GrayS32 grayS32, int i3, int[] iArr2, GrayS32 grayS322, int[] iArr3, int i4, double d) {
        this.f$0 = i;
        this.f$1 = i2;
        this.f$2 = iArr;
        this.f$3 = grayS32;
        this.f$4 = i3;
        this.f$5 = iArr2;
        this.f$6 = grayS322;
        this.f$7 = iArr3;
        this.f$8 = i4;
        this.f$9 = d;
    }

    @Override // pabeles.concurrency.IntRangeObjectConsumer
    public final void accept(Object obj, int i, int i2) {
        // The workspace is cast to DogArray_I32 before the call, so passing any other type throws
        // ClassCastException here. The bounds i and i2 are forwarded exactly as received, with no
        // check that i does not exceed i2.
        ConvolveImageStandard_SB_MT._lambda$vertical$33(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, (DogArray_I32) obj, i, i2);
    }
}
