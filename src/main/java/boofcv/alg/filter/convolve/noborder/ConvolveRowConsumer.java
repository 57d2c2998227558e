/*
 * Holds the fixed arguments of one 2D convolution with a Kernel2D_S32, from an InterleavedI8 image
 * into an InterleavedU8 image, and hands them to ConvolveImageStandard_IL_MT._lambda$convolve$18
 * for each row index. Input and output keep separate start and end columns, so both ranges travel
 * with each call. The inputRow, kernelRow and outputRow arrays are set once in the constructor and
 * reused by every accept call.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.InterleavedI8;
import boofcv.struct.image.InterleavedU8;

import java.util.function.IntConsumer;

public final class ConvolveRowConsumer implements IntConsumer {
	public final InterleavedI8 input;
	public final int inputStartX;
	public final int inputEndX;
	public final int inputStride;
	public final int numBands;
	public final InterleavedU8 output;
	public final Kernel2D_S32 kernel;
	public final byte[] inputRow;
	public final int[] kernelRow;
	public final byte[] outputRow;
	public final int outputStartX;
	public final int outputEndX;

	public ConvolveRowConsumer(InterleavedI8 input, int inputStartX, int inputEndX, int inputStride, int numBands, InterleavedU8 output, Kernel2D_S32 kernel, byte[] inputRow, int[] kernelRow, byte[] outputRow, int outputStartX, int outputEndX) {
		this.input = input;
		this.inputStartX = inputStartX;
		this.inputEndX = inputEndX;
		this.inputStride = inputStride;
		this.numBands = numBands;
		this.output = output;
		this.kernel = kernel;
		this.inputRow = inputRow;
		this.kernelRow = kernelRow;
		this.outputRow = outputRow;
		this.outputStartX = outputStartX;
		this.outputEndX = outputEndX;
	}

	@Override
	public final void accept(int y) {
		// Fields are passed in constructor order, with y appended last as the only argument that
		// varies.
		ConvolveImageStandard_IL_MT._lambda$convolve$18(this.input, this.inputStartX, this.inputEndX, this.inputStride, this.numBands, this.output, this.kernel, this.inputRow, this.kernelRow, this.outputRow, this.outputStartX, this.outputEndX, y);
	}
}
