/*
 * Holds the fixed arguments of one horizontal convolution, from an InterleavedS32 image into an
 * InterleavedU8 image, and hands them to ConvolveImageStandard_IL_MT._lambda$horizontal$9 once per
 * row index. Code that takes an IntConsumer can then drive the work by calling accept with each y.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedU8;

import java.util.function.IntConsumer;

public final class HorizontalRowConsumer implements IntConsumer {
	public final InterleavedS32 input;
	public final int startX;
	public final int endX;
	public final int stride;
	public final InterleavedU8 output;
	public final int numBands;
	public final byte[] outputRow;
	public final int[] kernelRow;
	public final int[] buffer;

	public HorizontalRowConsumer(InterleavedS32 input, int startX, int endX, int stride, InterleavedU8 output, int numBands, byte[] outputRow, int[] kernelRow, int[] buffer) {
		this.input = input;
		this.startX = startX;
		this.endX = endX;
		this.stride = stride;
		this.output = output;
		this.numBands = numBands;
		this.outputRow = outputRow;
		this.kernelRow = kernelRow;
		this.buffer = buffer;
	}

	@Override
	public final void accept(int y) {
		// Only y changes between calls; outputRow, kernelRow and buffer are the same array
		// instances on every call.
		ConvolveImageStandard_IL_MT._lambda$horizontal$9(this.input, this.startX, this.endX, this.stride, this.output, this.numBands, this.outputRow, this.kernelRow, this.buffer, y);
	}
}
