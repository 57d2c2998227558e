/*
 * Checks the methods of ConvolveImageStandard_IL_MT against a plain sequential convolution on small
 * random interleaved sub-images, for kernel widths 1 to 4 at every offset.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.struct.convolve.Kernel1D_S32;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.image.InterleavedInteger;
import boofcv.struct.image.InterleavedS32;
import boofcv.struct.image.InterleavedU8;
import org.junit.Test;

import java.util.Random;

import static org.junit.Assert.assertEquals;

public class TestConvolveImageStandard_IL_MT {
	static final int SENTINEL = 17;
	final Random rand = new Random(234);

	@Test public void horizontal_s32_u8() {
		for (int width = 1; width <= 4; width++) {
			for (int offset = 0; offset < width; offset++) {
				Kernel1D_S32 kernel = new Kernel1D_S32(width, offset);
				InterleavedS32 src = new InterleavedS32(9, 8, 3).subimage(1, 1, 8, 7);
				InterleavedU8 dst = image();
				fill(src, kernel.data, -1000, 2001);
				ConvolveImageStandard_IL_MT.horizontal(kernel, src, dst);
				compare(src, dst, kernel.data, width, 1, offset);
			}
		}
	}

	@Test public void convolve_u8_u8() {
		for (int width = 1; width <= 4; width++) {
			for (int offset = 0; offset < width; offset++) {
				Kernel2D_S32 kernel = new Kernel2D_S32(width, offset);
				InterleavedU8 src = image(), dst = image();
				fill(src, kernel.data, 0, 256);
				ConvolveImageStandard_IL_MT.convolve(kernel, src, dst);
				compare(src, dst, kernel.data, width, width, offset);
			}
		}
	}

	/** A 7x6 view with 3 bands into a larger image, filled with SENTINEL. */
	InterleavedU8 image() {
		InterleavedU8 image = new InterleavedU8(9, 8, 3).subimage(1, 1, 8, 7);
		for (int y = 0; y < image.height; y++)
			for (int x = 0; x < image.width; x++)
				for (int band = 0; band < 3; band++)
					image.setBand(x, y, band, SENTINEL);
		return image;
	}

	/** Random pixels from min to min + range - 1 and a random kernel. */
	void fill(InterleavedInteger<?> image, int[] kernel, int min, int range) {
		for (int y = 0; y < image.height; y++)
			for (int x = 0; x < image.width; x++)
				for (int band = 0; band < 3; band++)
					image.setBand(x, y, band, min + rand.nextInt(range));
		for (int i = 0; i < kernel.length; i++)
			kernel[i] = rand.nextInt(9) - 4;
	}

	/** Sequential kx by ky convolution, its sum cast to a byte, and the sentinel where the kernel does not fit. */
	void compare(InterleavedInteger<?> src, InterleavedU8 dst, int[] kernel, int kx, int ky, int offset) {
		int ox = kx > 1 ? offset : 0, oy = ky > 1 ? offset : 0;
		for (int y = 0; y < src.height; y++) {
			for (int x = 0; x < src.width; x++) {
				for (int band = 0; band < 3; band++) {
					int expected = SENTINEL;
					if (x >= ox && x <= src.width - kx + ox && y >= oy && y <= src.height - ky + oy) {
						int total = 0;
						for (int i = 0; i < ky; i++)
							for (int j = 0; j < kx; j++)
								total += src.getBand(x - ox + j, y - oy + i, band)*kernel[i*kx + j];
						expected = total & 0xFF;
					}
					assertEquals("offset " + offset + " at " + x + "," + y, expected, dst.getBand(x, y, band));
				}
			}
		}
	}
}
