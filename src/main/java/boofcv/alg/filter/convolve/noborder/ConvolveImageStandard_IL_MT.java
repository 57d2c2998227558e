/*
 * Multi-threaded "no border" convolutions of interleaved images: only the part of the destination that
 * the whole kernel covers is written, the border keeps its values. Each public method creates one
 * consumer of this package and runs it over the rows with BoofConcurrency; the consumer hands its
 * fields back to the _lambda$ method, which computes one row. Sums are cast to the output's bytes.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.concurrency.BoofConcurrency;
import boofcv.struct.convolve.Kernel1D_S32;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.InterleavedI8;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedU8;

public final class ConvolveImageStandard_IL_MT {
	private ConvolveImageStandard_IL_MT() {}

	/**
	 * Row y of {@link #horizontal}: output columns startX to endX, input pixels from buffer (input.data),
	 * stride is the input's.
	 */
	static void _lambda$horizontal$9(InterleavedS32 input, int startX, int endX, int stride, InterleavedU8 output,
									 int numBands, byte[] outputRow, int[] kernelRow, int[] buffer, int y) {
		// the kernel covers the output columns it can fit in: endX - startX = input.width - kernelWidth + 1
		int kernelWidth = input.width - (endX - startX) + 1;
		int indexIn = input.startIndex + y*stride;
		int indexOut = output.startIndex + y*output.stride + startX*numBands;
		for (int x = startX; x < endX; x++, indexIn += numBands) {
			for (int band = 0; band < numBands; band++) {
				int total = 0;
				for (int k = 0; k < kernelWidth; k++)
					total += buffer[indexIn + k*numBands + band]*kernelRow[k];
				outputRow[indexOut++] = (byte)total;
			}
		}
	}

	public static void horizontal(Kernel1D_S32 kernel, InterleavedS32 src, InterleavedU8 dst) {
		int startX = kernel.offset, endX = src.width - kernel.width + 1 + kernel.offset;
		BoofConcurrency.loopFor(0, src.height, new HorizontalRowConsumer(
				src, startX, endX, src.stride, dst, src.numBands, dst.data, kernel.data, src.data));
	}

	/**
	 * Row y of {@link #convolve}: the windows start at the input columns inputStartX to inputEndX and go
	 * to the output columns from outputStartX on (outputEndX closes the same span). Input pixels are
	 * read as unsigned.
	 */
	static void _lambda$convolve$18(InterleavedI8<?> input, int inputStartX, int inputEndX, int inputStride, int numBands,
									InterleavedU8 output, Kernel2D_S32 kernel, byte[] inputRow, int[] kernelRow,
									byte[] outputRow, int outputStartX, int outputEndX, int y) {
		int kernelWidth = kernel.width;
		int indexRow = input.startIndex + (y - kernel.offset)*inputStride;
		int indexOut = output.startIndex + y*output.stride + outputStartX*numBands;
		for (int x = inputStartX; x < inputEndX; x++) {
			for (int band = 0; band < numBands; band++) {
				int total = 0;
				for (int ki = 0, indexKer = 0; ki < kernelWidth; ki++) {
					int indexIn = indexRow + ki*inputStride + x*numBands + band;
					for (int kj = 0; kj < kernelWidth; kj++)
						total += (inputRow[indexIn + kj*numBands] & 0xFF)*kernelRow[indexKer++];
				}
				outputRow[indexOut++] = (byte)total;
			}
		}
	}

	public static void convolve(Kernel2D_S32 kernel, InterleavedU8 src, InterleavedU8 dst) {
		int columns = src.width - kernel.width + 1;
		BoofConcurrency.loopFor(kernel.offset, src.height - kernel.width + 1 + kernel.offset, new ConvolveRowConsumer(
				src, 0, columns, src.stride, src.numBands, dst, kernel, src.data, kernel.data, dst.data,
				kernel.offset, kernel.offset + columns));
	}
}
