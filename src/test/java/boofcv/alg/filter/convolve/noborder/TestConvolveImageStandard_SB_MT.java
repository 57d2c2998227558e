/*
 * Checks every public method of ConvolveImageStandard_SB_MT, found by its image types, against a plain
 * sequential convolution on small random sub-images, for kernel widths 1 to 4 at every offset.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.core.image.FactoryGImageGray;
import boofcv.core.image.GImageGray;
import boofcv.struct.convolve.Kernel1D;
import boofcv.struct.convolve.Kernel1D_F32;
import boofcv.struct.convolve.Kernel1D_S32;
import boofcv.struct.convolve.Kernel2D;
import boofcv.struct.convolve.KernelBase;
import boofcv.struct.image.*;
import org.ddogleg.struct.DogArray_I32;
import org.junit.Test;
import pabeles.concurrency.GrowArray;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class TestConvolveImageStandard_SB_MT {
	static final int SENTINEL = 17;
	final Random rand = new Random(234);
	final GrowArray<DogArray_I32> workspaces = new GrowArray<>(DogArray_I32::new);

	@Test public void f32_f32() throws Exception { check(GrayF32.class, GrayF32.class, 3); }
	@Test public void f64_f64() throws Exception { check(GrayF64.class, GrayF64.class, 3); }
	@Test public void u8_i16() throws Exception { check(GrayU8.class, GrayI16.class, 3); }
	@Test public void u8_s32() throws Exception { check(GrayU8.class, GrayS32.class, 3); }
	@Test public void u8_i8() throws Exception { check(GrayU8.class, GrayI8.class, 2); }
	@Test public void u16_i8() throws Exception { check(GrayU16.class, GrayI8.class, 1); }
	@Test public void u16_i16() throws Exception { check(GrayU16.class, GrayI16.class, 5); }
	@Test public void s16_i16() throws Exception { check(GrayS16.class, GrayI16.class, 5); }
	@Test public void s32_i16() throws Exception { check(GrayS32.class, GrayI16.class, 1); }
	@Test public void s32_s32() throws Exception { check(GrayS32.class, GrayS32.class, 5); }

	/** Divided results round as (total + divisor/2)/divisor, so negative halves go towards zero. */
	@Test public void rounding() {
		GrayS32 row = new GrayS32(7, 1), column = new GrayS32(1, 7);
		for (int i = 0; i < 7; i++) row.data[i] = column.data[i] = i - 3;
		Kernel1D_S32 kernel = new Kernel1D_S32(new int[]{1}, 1, 0);
		int[] expected = {-1, 0, 0, 0, 1, 1, 2};

		GrayS32 dst = new GrayS32(7, 1);
		ConvolveImageStandard_SB_MT.horizontal(kernel, row, dst, 2);
		assertArrayEquals(expected, dst.data);
		dst = new GrayS32(1, 7);
		ConvolveImageStandard_SB_MT.vertical(kernel, column, dst, 2, null);
		assertArrayEquals(expected, dst.data);
	}

	/** With offset 0 the output at x is the window starting at x; the last columns stay as they were. */
	@Test public void offset() {
		GrayF32 src = new GrayF32(5, 3), dst = new GrayF32(5, 3);
		for (int i = 0; i < src.data.length; i++) src.data[i] = i;
		Arrays.fill(dst.data, -1);
		ConvolveImageStandard_SB_MT.horizontal(new Kernel1D_F32(new float[]{0, 0, 1}, 3, 0), src, dst);
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 5; x++)
				assertEquals(x < 3 ? src.get(x + 2, y) : -1, dst.get(x, y), 0);
	}

	/** Runs every method from srcType to dstType and checks that there are count of them. */
	void check(Class<?> srcType, Class<?> dstType, int count) throws Exception {
		int found = 0;
		for (Method m : ConvolveImageStandard_SB_MT.class.getMethods()) {
			Class<?>[] p = m.getParameterTypes();
			if (p.length < 3 || p[1] != srcType || p[2] != dstType)
				continue;
			found++;
			for (int width = 1; width <= 4; width++)
				for (int offset = 0; offset < width; offset++)
					compare(m, width, offset, p.length > 3 ? 2 + rand.nextInt(8) : 0);
		}
		assertEquals(count, found);
	}

	void compare(Method m, int width, int offset, int divisor) throws Exception {
		Class<?>[] p = m.getParameterTypes();
		KernelBase kernel = (KernelBase)p[0].getConstructor(int.class, int.class).newInstance(width, offset);
		Object data = p[0].getField("data").get(kernel);
		for (int i = 0; i < Array.getLength(data); i++)
			Array.setInt(data, i, rand.nextInt(9) - 4);
		Class<?> dstType = p[2] == GrayI16.class ? GrayS16.class : p[2] == GrayI8.class ? GrayS8.class : p[2];
		ImageGray<?> src = image(p[1], true), dst = image(dstType, false);
		m.invoke(null, Arrays.copyOf(new Object[]{kernel, src, dst, divisor, workspaces}, p.length));

		// sequential reference: kx by ky taps, the output sits offset to the right or down of the window
		String kind = m.getName();
		int kx = kind.equals("vertical") ? 1 : width, ky = kind.equals("horizontal") ? 1 : width;
		int ox = kx > 1 ? offset : 0, oy = ky > 1 ? offset : 0;
		// the expected image holds the sentinel where the kernel does not fit; storing the sums in it
		// narrows them to its type as the cast in the convolution does
		GImageGray s = FactoryGImageGray.wrap(src), d = FactoryGImageGray.wrap(dst);
		GImageGray e = FactoryGImageGray.wrap(image(dstType, false));
		for (int y = oy; y <= src.height - ky + oy; y++) {
			for (int x = ox; x <= src.width - kx + ox; x++) {
				double sum = 0;
				for (int i = 0; i < ky; i++)
					for (int j = 0; j < kx; j++)
						sum += s.get(x - ox + j, y - oy + i).doubleValue()*(kernel instanceof Kernel2D ?
								((Kernel2D)kernel).getDouble(j, i) : ((Kernel1D)kernel).getDouble(i + j));
				int total = (int)sum;
				e.set(x, y, e.isFloatingPoint() ? sum : divisor > 0 ? (total + divisor/2)/divisor : total);
			}
		}
		for (int y = 0; y < src.height; y++)
			for (int x = 0; x < src.width; x++)
				assertEquals(m + " width " + width + " offset " + offset + " at " + x + "," + y,
						e.get(x, y).doubleValue(), d.get(x, y).doubleValue(), 0);
	}

	/** A 7x6 view into a larger image, filled with random values of its type or with SENTINEL. */
	ImageGray<?> image(Class<?> type, boolean random) throws Exception {
		ImageGray<?> parent = (ImageGray<?>)type.getConstructor(int.class, int.class).newInstance(9, 8);
		ImageGray<?> image = parent.subimage(1, 1, 8, 7);
		ImageDataType t = image.getDataType();
		GImageGray g = FactoryGImageGray.wrap(image);
		for (int y = 0; y < image.height; y++)
			for (int x = 0; x < image.width; x++)
				g.set(x, y, !random ? SENTINEL : t.isInteger() && t.getNumBits() <= 16 ?
						t.getMinValue() + rand.nextInt((int)(t.getMaxValue() - t.getMinValue()) + 1) :
						rand.nextInt(2001) - 1000);
		return image;
	}
}
