/*
 * Multi-threaded "no border" convolutions of single band images: only the part of the destination that
 * the whole kernel covers is written, the border keeps its values. Each public method creates one
 * consumer of this package and runs it over the rows with BoofConcurrency; the consumer hands its
 * fields back to its _lambda$ method, which computes one row or a block of rows.
 * Divided results are rounded as (total + divisor/2)/divisor. The workspaces of the vertical
 * convolutions with a divisor hold one row of totals per thread; null creates them.
 *
 * In the vertical consumers without a divisor, "height" carries the kernel width.
 */
package boofcv.alg.filter.convolve.noborder;

import boofcv.concurrency.BoofConcurrency;
import boofcv.misc.BoofMiscOps;
import boofcv.struct.convolve.Kernel1D_F32;
import boofcv.struct.convolve.Kernel1D_F64;
import boofcv.struct.convolve.Kernel1D_S32;
import boofcv.struct.convolve.Kernel2D_F32;
import boofcv.struct.convolve.Kernel2D_F64;
import boofcv.struct.convolve.Kernel2D_S32;
import boofcv.struct.convolve.KernelBase;
import boofcv.struct.image.GrayF32;
import boofcv.struct.image.GrayF64;
import boofcv.struct.image.GrayI16;
import boofcv.struct.image.GrayI8;
import boofcv.struct.image.GrayS16;
import boofcv.struct.image.GrayS32;
import boofcv.struct.image.GrayU16;
import boofcv.struct.image.GrayU8;

import org.ddogleg.struct.DogArray_I32;

import pabeles.concurrency.GrowArray;

import java.util.Arrays;

/**
 * Computes valid-region convolutions of single-band images for float, double and integer pixels,
 * as horizontal, vertical and square 2D passes, with optional rounded division for integer
 * kernels. The public methods choose the row range and pack image, array and kernel references
 * into a consumer. The _lambda$ methods do the arithmetic for one row, or for one block of rows in
 * the variants that take workspaces. Each destination row is written by a single call, so threads
 * share only the source and kernel, which they only read. Destinations are indexed with the
 * source's width and height, so they must be at least that large.
 */
@SuppressWarnings("unchecked") // the range consumers implement the raw IntRangeObjectConsumer
public final class ConvolveImageStandard_SB_MT {
    /**
     * Only static methods are offered, so construction is blocked.
     */
    private ConvolveImageStandard_SB_MT() {}

    /** One past the last row (or column) that the whole kernel covers in an image of the given length. */
    private static int end( KernelBase kernel, int length ) {
        // For a source length of 10 and a kernel of width 5 with offset 2 this gives 10 - 5 + 1 +
        // 2 = 8, so rows 2 to 7 are processed. Row 7 then reads source rows 5 to 9, the last row
        // there is.
        return length - kernel.width + 1 + kernel.offset;
    }

    /**
     * Fills destination row y. The output at column offset + i is the sum of kernelWidth
     * consecutive source pixels starting at column i, weighted by kernelData in the same order, so
     * the kernel is applied as stored and not reversed.
     */
    static void _lambda$horizontal$0( GrayF32 dst, int kernelWidth, GrayF32 src, int srcStart, int offset,
                float[] srcData, float[] kernelData, float[] dstData, int y ) {
        // Adding offset puts each output under the source pixel that kernel element offset covers.
        // Columns left of offset, and those from offset + width - kernelWidth + 1 on, are never
        // written.
        int indexDst = dst.startIndex + y*dst.stride + offset;
        // srcStart is src.startIndex as passed by horizontal(), so this is the first pixel of
        // source row y.
        int indexSrc = srcStart + y*src.stride;
        // Window starts cover the first width - kernelWidth + 1 columns. For example, width 10 and
        // kernelWidth 3 give starts 0 to 7, and the last window ends at column 9.
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            float total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k]*kernelData[k];
            // Float sums are stored as they are, with no rounding or clamping.
            dstData[indexDst++] = total;
        }
    }

    public static void horizontal( Kernel1D_F32 kernel, GrayF32 src, GrayF32 dst ) {
        // Every row from 0 to src.height - 1 is processed, because a horizontal kernel needs no
        // rows above or below.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal0(dst, kernel.width, src, src.startIndex,
                kernel.offset, src.data, kernel.data, dst.data));
    }

    /**
     * Fills destination row y from source rows y - offset through y - offset + kernelWidth - 1,
     * one column at a time. Unlike the horizontal pass, every column from 0 to width - 1 is
     * written.
     */
    static void _lambda$vertical$1( GrayF32 dst, float[] dstData, int width, int kernelWidth, GrayF32 src, int offset,
                float[] kernelData, float[] srcData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride;
        // Points at the top tap of the window. For y = offset the window starts at source row 0,
        // which is why the row range begins at kernel.offset.
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        // indexSrc moves one column with x while indexDst stays at the row start, so the output is
        // addressed as indexDst + x.
        for (int x = 0; x < width; x++, indexSrc++) {
            float total = 0;
            // Tap k lies k strides below the top row, so this loop walks down a single column.
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k*src.stride]*kernelData[k];
            dstData[indexDst + x] = total;
        }
    }

    public static void vertical( Kernel1D_F32 kernel, GrayF32 src, GrayF32 dst ) {
        // The rows run from kernel.offset to end(), which are the rows whose whole vertical window
        // lies inside the source.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Vertical1(dst, dst.data, src.width, kernel.width, src, kernel.offset,
                kernel.data, src.data));
    }

    /**
     * Fills destination row y of a square 2D convolution. The output at column offset + i sums the
     * kernelWidth by kernelWidth block whose top-left source pixel is at row y - offset, column i.
     */
    static void _lambda$convolve$2( GrayF32 dst, int width, int height, int offset, Kernel2D_F32 kernel, GrayF32 src,
                float[] srcData, float[] dstData, float[] kernelData, int y ) {
        int kernelWidth = kernel.width;
        // One offset shifts the output both down and right, because the kernel is square and has a
        // single offset.
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        // indexEnd is taken before indexSrc moves, which gives width - kernelWidth + 1 windows per
        // row. The height argument is not read here.
        int indexEnd = indexSrc + width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            float total = 0;
            // indexKer runs from 0 to kernelWidth*kernelWidth - 1 across both loops. It reads
            // kernelData row by row, matching ki as the source row and kj as the source column.
            for (int ki = 0, indexKer = 0; ki < kernelWidth; ki++)
                for (int kj = 0; kj < kernelWidth; kj++)
                    total += srcData[indexSrc + ki*src.stride + kj]*kernelData[indexKer++];
            // The sum is stored without normalisation, so the kernel's weights alone set the scale
            // of the output.
            dstData[indexDst++] = total;
        }
    }

    public static void convolve( Kernel2D_F32 kernel, GrayF32 src, GrayF32 dst ) {
        // 2D windows need a vertical margin, so rows span kernel.offset to end() as in the
        // vertical pass. The horizontal margin is handled inside the row method.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Convolve2(dst, src.width, src.height, kernel.offset, kernel, src,
                src.data, dst.data, kernel.data));
    }

    /**
     * Double counterpart of the float horizontal row. Sums are kept in double and stored as they
     * are.
     */
    static void _lambda$horizontal$3( GrayF64 dst, int kernelWidth, GrayF64 src, int srcStart, int offset,
                double[] srcData, double[] kernelData, double[] dstData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*src.stride;
        // Gives width - kernelWidth + 1 window starts per row, as in the float version.
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            double total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k]*kernelData[k];
            dstData[indexDst++] = total;
        }
    }

    public static void horizontal( Kernel1D_F64 kernel, GrayF64 src, GrayF64 dst ) {
        // Covers every row; output columns start at kernel.offset.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal3(dst, kernel.width, src, src.startIndex,
                kernel.offset, src.data, kernel.data, dst.data));
    }

    /**
     * Double counterpart of the float vertical row. It works one column at a time, with taps one
     * source stride apart.
     */
    static void _lambda$vertical$4( GrayF64 dst, double[] dstData, int width, int kernelWidth, GrayF64 src, int offset,
                double[] kernelData, double[] srcData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride;
        // The window top is source row y - offset, so y = offset reads from row 0.
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        for (int x = 0; x < width; x++, indexSrc++) {
            double total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k*src.stride]*kernelData[k];
            dstData[indexDst + x] = total;
        }
    }

    public static void vertical( Kernel1D_F64 kernel, GrayF64 src, GrayF64 dst ) {
        // Only rows kernel.offset to end() - 1 are written; the top and bottom margins keep their
        // old values.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Vertical4(dst, dst.data, src.width, kernel.width, src, kernel.offset,
                kernel.data, src.data));
    }

    /**
     * Double counterpart of the square 2D float row, with the same row-major kernel walk.
     */
    static void _lambda$convolve$5( GrayF64 dst, int width, int height, int offset, Kernel2D_F64 kernel, GrayF64 src,
                double[] srcData, double[] dstData, double[] kernelData, int y ) {
        int kernelWidth = kernel.width;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        // Window starts go from column 0 to width - kernelWidth in the source row y - offset.
        int indexEnd = indexSrc + width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            double total = 0;
            for (int ki = 0, indexKer = 0; ki < kernelWidth; ki++)
                for (int kj = 0; kj < kernelWidth; kj++)
                    total += srcData[indexSrc + ki*src.stride + kj]*kernelData[indexKer++];
            dstData[indexDst++] = total;
        }
    }

    public static void convolve( Kernel2D_F64 kernel, GrayF64 src, GrayF64 dst ) {
        // Uses the same row range as the double vertical pass.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Convolve5(dst, src.width, src.height, kernel.offset, kernel, src,
                src.data, dst.data, kernel.data));
    }

    /**
     * Horizontal row from unsigned 8-bit input to a 16-bit output. Sums are accumulated in int
     * before narrowing.
     */
    static void _lambda$horizontal$6( GrayI16<?> dst, int kernelWidth, GrayU8 src, int srcStart, int offset,
                byte[] srcData, int[] kernelData, short[] dstData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*src.stride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            // Masking with 0xFF reads each byte as 0 to 255, so a stored byte of -1 counts as 255.
            for (int k = 0; k < kernelWidth; k++)
                total += (srcData[indexSrc + k] & 0xFF)*kernelData[k];
            // The short cast keeps only the low 16 bits. A sum of 40000 is therefore stored as the
            // bit pattern of 40000 - 65536 = -25536.
            dstData[indexDst++] = (short)total;
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayU8 src, GrayI16<?> dst ) {
        // Runs over all rows. The destination keeps its left and right margins untouched.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal6(dst, kernel.width, src, src.startIndex, kernel.offset,
                src.data, kernel.data, dst.data));
    }

    /**
     * Vertical row from unsigned 8-bit input to a 16-bit output, one column at a time, with sums
     * in int.
     */
    static void _lambda$vertical$7( GrayI16<?> dst, short[] dstData, int width, int kernelWidth, GrayU8 src, int offset,
                int[] kernelData, byte[] srcData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        for (int x = 0; x < width; x++, indexSrc++) {
            int total = 0;
            // Each tap reads the byte one stride further down the column and treats it as unsigned
            // before weighting.
            for (int k = 0; k < kernelWidth; k++)
                total += (srcData[indexSrc + k*src.stride] & 0xFF)*kernelData[k];
            // Narrowed to 16 bits by the cast, as in the horizontal version.
            dstData[indexDst + x] = (short)total;
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayU8 src, GrayI16<?> dst ) {
        // Rows kernel.offset to end() - 1, as in every vertical pass.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Vertical7(dst, dst.data, src.width, kernel.width,
                src, kernel.offset, kernel.data, src.data));
    }

    /**
     * Square 2D row from unsigned 8-bit input to a 16-bit output, with sums in int.
     */
    static void _lambda$convolve$8( GrayI16<?> dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayU8 src,
                byte[] srcData, int[] kernelData, short[] dstData, int y ) {
        int kernelWidth = kernel.width;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        int indexEnd = indexSrc + width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            // Kernel rows ki and columns kj are read row-major through indexKer, and source bytes
            // are read as unsigned.
            for (int ki = 0, indexKer = 0; ki < kernelWidth; ki++)
                for (int kj = 0; kj < kernelWidth; kj++)
                    total += (srcData[indexSrc + ki*src.stride + kj] & 0xFF)*kernelData[indexKer++];
            // Only the low 16 bits of the 2D sum are kept.
            dstData[indexDst++] = (short)total;
        }
    }

    public static void convolve( Kernel2D_S32 kernel, GrayU8 src, GrayI16<?> dst ) {
        // The row range leaves the top and bottom kernel margins of dst unwritten.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Convolve8(dst, src.width, src.height, kernel.offset,
                kernel, src, src.data, kernel.data, dst.data));
    }

    /**
     * Horizontal row from unsigned 8-bit input to a 32-bit output. No narrowing takes place.
     */
    static void _lambda$horizontal$9( GrayS32 dst, int kernelWidth, GrayU8 src, int srcStart, int offset,
                byte[] srcData, int[] kernelData, int[] dstData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*src.stride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += (srcData[indexSrc + k] & 0xFF)*kernelData[k];
            // The int sum fits the destination type directly, so it is stored unchanged.
            dstData[indexDst++] = total;
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayU8 src, GrayS32 dst ) {
        // Every row is processed; output columns begin at kernel.offset.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal9(dst, kernel.width, src, src.startIndex, kernel.offset,
                src.data, kernel.data, dst.data));
    }

    /**
     * Vertical row from unsigned 8-bit input to a 32-bit output, walking down each column with
     * stride steps.
     */
    static void _lambda$vertical$10( GrayS32 dst, int[] dstData, int width, int kernelWidth, GrayU8 src, int offset,
                int[] kernelData, byte[] srcData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        for (int x = 0; x < width; x++, indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += (srcData[indexSrc + k*src.stride] & 0xFF)*kernelData[k];
            // The full int sum is stored at column x of row y.
            dstData[indexDst + x] = total;
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayU8 src, GrayS32 dst ) {
        // Rows range from kernel.offset to end().
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Vertical10(dst, dst.data, src.width, kernel.width, src, kernel.offset,
                kernel.data, src.data));
    }

    /**
     * Square 2D row from unsigned 8-bit input to a 32-bit output.
     */
    static void _lambda$convolve$11( GrayS32 dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayU8 src,
                byte[] srcData, int[] dstData, int[] kernelData, int y ) {
        int kernelWidth = kernel.width;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        int indexEnd = indexSrc + width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int ki = 0, indexKer = 0; ki < kernelWidth; ki++)
                for (int kj = 0; kj < kernelWidth; kj++)
                    total += (srcData[indexSrc + ki*src.stride + kj] & 0xFF)*kernelData[indexKer++];
            // The int sum of all kernelWidth*kernelWidth products is stored unchanged.
            dstData[indexDst++] = total;
        }
    }

    public static void convolve( Kernel2D_S32 kernel, GrayU8 src, GrayS32 dst ) {
        // The same row range as the other 2D passes.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Convolve11(dst, src.width, src.height, kernel.offset, kernel, src,
                src.data, dst.data, kernel.data));
    }

    /**
     * Processes destination rows y0 to y1 - 1 of a vertical pass from unsigned 16-bit input to
     * 8-bit output, dividing each sum by divisor with rounding. work is the totals buffer given to
     * this block.
     */
    static void _lambda$vertical$12( int width, int kernelWidth, int[] kernelData, GrayU16 src, int offset, short[] srcData,
                GrayI8<?> dst, byte[] dstData, int dstStride, double divisor, DogArray_I32 work, int y0, int y1 ) {
        // resize makes at least width slots available. The same array then serves every row of the
        // block.
        int[] totals = work.resize(width).data;
        // The cast applies before halving: divisor 5 gives 2, and divisor 16 gives 8.
        int halfDivisor = (int)divisor/2;
        for (int y = y0; y < y1; y++) {
            // The totals must be cleared for each row. Otherwise the buffer would still hold the
            // previous row's sums, or sums left by an earlier block that used the same workspace.
            Arrays.fill(totals, 0, width, 0);
            // Instead of walking down each column, each kernel tap adds one whole source row into
            // totals. Memory is therefore read along rows.
            for (int k = 0; k < kernelWidth; k++) {
                // Tap k reads source row y - offset + k. With offset 2 and y = 2, the taps read
                // rows 0 to kernelWidth - 1.
                int indexSrc = src.startIndex + (y - offset + k)*src.stride;
                for (int x = 0; x < width; x++)
                    totals[x] += (srcData[indexSrc + x] & 0xFFFF)*kernelData[k];
            }
            // dstStride is dst.stride as passed by vertical().
            int indexDst = dst.startIndex + y*dstStride;
            // The division happens in double because divisor is a double, and the cast truncates
            // toward zero. With divisor 16, a total of 100 gives (100 + 8)/16 = 6.75 and stores 6;
            // a total of 120 gives 8.
            for (int x = 0; x < width; x++)
                dstData[indexDst + x] = (byte)((totals[x] + halfDivisor)/divisor);
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayU16 src, GrayI8<?> dst, int divisor,
                GrowArray<DogArray_I32> workspaces ) {
        // checkDeclare keeps the given GrowArray, or supplies one that creates a DogArray_I32 on
        // demand.
        workspaces = BoofMiscOps.checkDeclare(workspaces, DogArray_I32::new);
        // loopBlocks splits the rows from kernel.offset to end() into contiguous blocks. It pairs
        // each block with a workspace, which the consumer forwards as work together with the block
        // bounds.
        BoofConcurrency.loopBlocks(kernel.offset, end(kernel, src.height), workspaces,
                new ConvolveImageStandard_SB_MT_Vertical12(src.width, kernel.width, kernel.data, src,
                kernel.offset, src.data, dst, dst.data, dst.stride, divisor));
    }

    /**
     * Horizontal row from signed 16-bit input to a 16-bit output. Values are read without a mask,
     * so negative pixels keep their sign.
     */
    static void _lambda$horizontal$13( GrayI16<?> dst, int kernelWidth, GrayS16 src, int srcStart, int offset,
                short[] srcData, int[] kernelData, short[] dstData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*src.stride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k]*kernelData[k];
            // The short cast keeps the low 16 bits of the int sum.
            dstData[indexDst++] = (short)total;
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayS16 src, GrayI16<?> dst ) {
        // Every row is processed, as in the other horizontal passes.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal13(dst, kernel.width, src, src.startIndex, kernel.offset,
                src.data, kernel.data, dst.data));
    }

    /**
     * Vertical row from signed 16-bit input to a 16-bit output. Source values are read as signed.
     */
    static void _lambda$vertical$14( GrayI16<?> dst, short[] dstData, int width, int kernelWidth, GrayS16 src, int offset,
                int[] kernelData, short[] srcData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        for (int x = 0; x < width; x++, indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k*src.stride]*kernelData[k];
            // The int sum is narrowed to 16 bits.
            dstData[indexDst + x] = (short)total;
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayS16 src, GrayI16<?> dst ) {
        // Rows range from kernel.offset to end().
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Vertical14(dst, dst.data, src.width, kernel.width, src, kernel.offset,
                kernel.data, src.data));
    }

    /**
     * Square 2D row from signed 16-bit input to a 16-bit output.
     */
    static void _lambda$convolve$15( GrayI16<?> dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayS16 src,
                short[] srcData, int[] kernelData, short[] dstData, int y ) {
        int kernelWidth = kernel.width;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        int indexEnd = indexSrc + width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int ki = 0, indexKer = 0; ki < kernelWidth; ki++)
                for (int kj = 0; kj < kernelWidth; kj++)
                    total += srcData[indexSrc + ki*src.stride + kj]*kernelData[indexKer++];
            // Stores only the low 16 bits of the 2D sum.
            dstData[indexDst++] = (short)total;
        }
    }

    public static void convolve( Kernel2D_S32 kernel, GrayS16 src, GrayI16<?> dst ) {
        // The top and bottom margins of dst keep their old values.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Convolve15(dst, src.width, src.height, kernel.offset,
                kernel, src, src.data, kernel.data, dst.data));
    }

    /**
     * Horizontal row from unsigned 8-bit input to 8-bit output, with rounded division of each sum.
     */
    static void _lambda$horizontal$16( GrayI8<?> dst, int kernelWidth, GrayU8 src, int srcStart, int srcStride,
                byte[] srcData, int[] kernelData, byte[] dstData, int offset, int divisor, int y ) {
        // For sums of zero or more this rounds half up: with divisor 16, a total of 120 becomes
        // (120 + 8)/16 = 8 and 100 becomes 6. A total of -120 becomes -112/16 = -7, because
        // integer division truncates toward zero.
        int halfDivisor = divisor/2;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        // Uses the srcStride argument, which horizontal() sets to src.stride.
        int indexSrc = srcStart + y*srcStride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += (srcData[indexSrc + k] & 0xFF)*kernelData[k];
            // A divisor of 0 makes this integer division throw ArithmeticException. The byte cast
            // keeps the low 8 bits of the quotient.
            dstData[indexDst++] = (byte)((total + halfDivisor)/divisor);
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayU8 src, GrayI8<?> dst, int divisor ) {
        // Every row gets the same divisor. The rounding happens inside each row call.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal16(dst, kernel.width, src, src.startIndex, src.stride,
                src.data, kernel.data, dst.data, kernel.offset, divisor));
    }

    /**
     * Block version of the divided vertical pass for unsigned 8-bit input and 8-bit output,
     * summing row by row into the shared totals.
     */
    static void _lambda$vertical$17( int width, int kernelWidth, int[] kernelData, GrayU8 src, int offset, byte[] srcData,
                GrayI8<?> dst, byte[] dstData, int dstStride, double divisor, DogArray_I32 work, int y0, int y1 ) {
        // Resized to the image width, so it can hold one total per column.
        int[] totals = work.resize(width).data;
        // halfDivisor comes from the integer part of divisor, so it matches the horizontal version
        // for the same divisor.
        int halfDivisor = (int)divisor/2;
        for (int y = y0; y < y1; y++) {
            // Clears the sums left by the previous row of this block.
            Arrays.fill(totals, 0, width, 0);
            for (int k = 0; k < kernelWidth; k++) {
                // Source row for tap k. Each tap's weight is applied to a whole row before moving
                // on to the next tap.
                int indexSrc = src.startIndex + (y - offset + k)*src.stride;
                for (int x = 0; x < width; x++)
                    totals[x] += (srcData[indexSrc + x] & 0xFF)*kernelData[k];
            }
            // The destination row is written only after all kernelWidth taps have been added.
            int indexDst = dst.startIndex + y*dstStride;
            // The double quotient is truncated by the cast and then narrowed to 8 bits.
            for (int x = 0; x < width; x++)
                dstData[indexDst + x] = (byte)((totals[x] + halfDivisor)/divisor);
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayU8 src, GrayI8<?> dst, int divisor,
                GrowArray<DogArray_I32> workspaces ) {
        // A workspace collection is always present for loopBlocks after this line.
        workspaces = BoofMiscOps.checkDeclare(workspaces, DogArray_I32::new);
        // Blocks cover rows kernel.offset to end() - 1, and each block brings its own totals
        // array.
        BoofConcurrency.loopBlocks(kernel.offset, end(kernel, src.height), workspaces,
                new ConvolveImageStandard_SB_MT_Vertical17(src.width, kernel.width, kernel.data, src, kernel.offset,
                src.data, dst, dst.data, dst.stride, divisor));
    }

    /**
     * Horizontal row from signed 16-bit input to a 16-bit output, with rounded division.
     */
    static void _lambda$horizontal$19( GrayI16<?> dst, int kernelWidth, GrayS16 src, int srcStart, int srcStride,
                short[] srcData, int[] kernelData, short[] dstData, int offset, int divisor, int y ) {
        // Adding divisor/2 before dividing rounds halves up for positive sums. Divisor 4 gives 2,
        // so a total of 10 becomes 12/4 = 3.
        int halfDivisor = divisor/2;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*srcStride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k]*kernelData[k];
            // Integer division, then the low 16 bits of the quotient are stored.
            dstData[indexDst++] = (short)((total + halfDivisor)/divisor);
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayS16 src, GrayI16<?> dst, int divisor ) {
        // srcStride and offset are passed separately to the row method.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal19(dst, kernel.width, src, src.startIndex, src.stride,
                src.data, kernel.data, dst.data, kernel.offset, divisor));
    }

    /**
     * Block version of the divided vertical pass for signed 16-bit input and a 16-bit output.
     */
    static void _lambda$vertical$20( int width, int kernelWidth, int[] kernelData, GrayS16 src, int offset, short[] srcData,
                GrayI16<?> dst, short[] dstData, int dstStride, double divisor, DogArray_I32 work, int y0, int y1 ) {
        // The array is reused across the rows of this block.
        int[] totals = work.resize(width).data;
        int halfDivisor = (int)divisor/2;
        for (int y = y0; y < y1; y++) {
            // Resets the column sums before the next row.
            Arrays.fill(totals, 0, width, 0);
            for (int k = 0; k < kernelWidth; k++) {
                // Tap k reads source row y - offset + k. Values are read as signed.
                int indexSrc = src.startIndex + (y - offset + k)*src.stride;
                for (int x = 0; x < width; x++)
                    totals[x] += srcData[indexSrc + x]*kernelData[k];
            }
            // Start of destination row y.
            int indexDst = dst.startIndex + y*dstStride;
            // The quotient is cast to short after the double division.
            for (int x = 0; x < width; x++)
                dstData[indexDst + x] = (short)((totals[x] + halfDivisor)/divisor);
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayS16 src, GrayI16<?> dst, int divisor,
                GrowArray<DogArray_I32> workspaces ) {
        // Replaces a null argument so that loopBlocks always receives workspaces.
        workspaces = BoofMiscOps.checkDeclare(workspaces, DogArray_I32::new);
        // Rows from kernel.offset to end() are split into blocks across the threads.
        BoofConcurrency.loopBlocks(kernel.offset, end(kernel, src.height), workspaces,
                new ConvolveImageStandard_SB_MT_Vertical20(src.width, kernel.width, kernel.data, src,
                kernel.offset, src.data, dst, dst.data, dst.stride, divisor));
    }

    /**
     * Horizontal row from unsigned 16-bit input to a 16-bit output, with sums in int.
     */
    static void _lambda$horizontal$22( GrayI16<?> dst, int kernelWidth, GrayU16 src, int srcStart, int offset,
                short[] srcData, int[] kernelData, short[] dstData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*src.stride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            // Masking with 0xFFFF reads each short as 0 to 65535.
            for (int k = 0; k < kernelWidth; k++)
                total += (srcData[indexSrc + k] & 0xFFFF)*kernelData[k];
            // Only the low 16 bits of the int sum are stored.
            dstData[indexDst++] = (short)total;
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayU16 src, GrayI16<?> dst ) {
        // Covers all rows; output columns begin at kernel.offset.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal22(dst, kernel.width, src, src.startIndex,
                kernel.offset, src.data, kernel.data, dst.data));
    }

    /**
     * Vertical row from unsigned 16-bit input to a 16-bit output, one column at a time.
     */
    static void _lambda$vertical$23( GrayI16<?> dst, short[] dstData, int width, int kernelWidth, GrayU16 src, int offset,
                int[] kernelData, short[] srcData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        for (int x = 0; x < width; x++, indexSrc++) {
            int total = 0;
            // Each tap reads a short one stride down the column, as unsigned.
            for (int k = 0; k < kernelWidth; k++)
                total += (srcData[indexSrc + k*src.stride] & 0xFFFF)*kernelData[k];
            // The int sum is narrowed to 16 bits.
            dstData[indexDst + x] = (short)total;
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayU16 src, GrayI16<?> dst ) {
        // Rows range from kernel.offset to end().
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Vertical23(dst, dst.data, src.width, kernel.width, src, kernel.offset,
                kernel.data, src.data));
    }

    /**
     * Square 2D row from unsigned 16-bit input to a 16-bit output.
     */
    static void _lambda$convolve$24( GrayI16<?> dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayU16 src,
                short[] srcData, int[] kernelData, short[] dstData, int y ) {
        int kernelWidth = kernel.width;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        int indexEnd = indexSrc + width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            // The kernel is read row-major through indexKer, and the source shorts are read as
            // unsigned.
            for (int ki = 0, indexKer = 0; ki < kernelWidth; ki++)
                for (int kj = 0; kj < kernelWidth; kj++)
                    total += (srcData[indexSrc + ki*src.stride + kj] & 0xFFFF)*kernelData[indexKer++];
            // Only the low 16 bits of the 2D sum are stored.
            dstData[indexDst++] = (short)total;
        }
    }

    public static void convolve( Kernel2D_S32 kernel, GrayU16 src, GrayI16<?> dst ) {
        // Leaves the top and bottom margins of dst untouched.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Convolve24(dst, src.width, src.height, kernel.offset,
                kernel, src, src.data, kernel.data, dst.data));
    }

    /**
     * Horizontal row from unsigned 16-bit input to a 16-bit output, with rounded division.
     */
    static void _lambda$horizontal$25( GrayI16<?> dst, int kernelWidth, GrayU16 src, int srcStart, int srcStride,
                short[] srcData, int[] kernelData, short[] dstData, int offset, int divisor, int y ) {
        // halfDivisor is divisor/2 in integer arithmetic. Divisor 9 gives 4, so a total of 13
        // becomes 17/9 = 1 and a total of 14 becomes 2.
        int halfDivisor = divisor/2;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*srcStride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += (srcData[indexSrc + k] & 0xFFFF)*kernelData[k];
            // The rounded quotient is narrowed to 16 bits.
            dstData[indexDst++] = (short)((total + halfDivisor)/divisor);
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayU16 src, GrayI16<?> dst, int divisor ) {
        // Every row gets the same divisor.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal25(dst, kernel.width, src, src.startIndex, src.stride,
                src.data, kernel.data, dst.data, kernel.offset, divisor));
    }

    /**
     * Block version of the divided vertical pass for unsigned 16-bit input and a 16-bit output.
     */
    static void _lambda$vertical$26( int width, int kernelWidth, int[] kernelData, GrayU16 src, int offset, short[] srcData,
                GrayI16<?> dst, short[] dstData, int dstStride, double divisor, DogArray_I32 work, int y0, int y1 ) {
        int[] totals = work.resize(width).data;
        int halfDivisor = (int)divisor/2;
        for (int y = y0; y < y1; y++) {
            // Clears the column sums at the start of each destination row.
            Arrays.fill(totals, 0, width, 0);
            for (int k = 0; k < kernelWidth; k++) {
                int indexSrc = src.startIndex + (y - offset + k)*src.stride;
                // Masks each source short to 0 to 65535 before weighting, and adds it to that
                // column's total.
                for (int x = 0; x < width; x++)
                    totals[x] += (srcData[indexSrc + x] & 0xFFFF)*kernelData[k];
            }
            int indexDst = dst.startIndex + y*dstStride;
            // The double quotient is truncated by the cast and then narrowed to 16 bits.
            for (int x = 0; x < width; x++)
                dstData[indexDst + x] = (short)((totals[x] + halfDivisor)/divisor);
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayU16 src, GrayI16<?> dst, int divisor,
                GrowArray<DogArray_I32> workspaces ) {
        workspaces = BoofMiscOps.checkDeclare(workspaces, DogArray_I32::new);
        // Rows from kernel.offset to end() are processed block by block, each block with its own
        // workspace.
        BoofConcurrency.loopBlocks(kernel.offset, end(kernel, src.height), workspaces,
                new ConvolveImageStandard_SB_MT_Vertical26(src.width, kernel.width, kernel.data, src,
                kernel.offset, src.data, dst, dst.data, dst.stride, divisor));
    }

    /**
     * Block version of the divided vertical pass from 32-bit input to a 16-bit output.
     */
    static void _lambda$vertical$28( int width, int kernelWidth, int[] kernelData, GrayS32 src, int offset, int[] srcData,
                GrayI16<?> dst, short[] dstData, int dstStride, double divisor, DogArray_I32 work, int y0, int y1 ) {
        int[] totals = work.resize(width).data;
        int halfDivisor = (int)divisor/2;
        for (int y = y0; y < y1; y++) {
            Arrays.fill(totals, 0, width, 0);
            for (int k = 0; k < kernelWidth; k++) {
                int indexSrc = src.startIndex + (y - offset + k)*src.stride;
                // The 32-bit source is used without masking. A sum that exceeds the int range
                // wraps before the division.
                for (int x = 0; x < width; x++)
                    totals[x] += srcData[indexSrc + x]*kernelData[k];
            }
            int indexDst = dst.startIndex + y*dstStride;
            // Each column's rounded quotient is narrowed to 16 bits.
            for (int x = 0; x < width; x++)
                dstData[indexDst + x] = (short)((totals[x] + halfDivisor)/divisor);
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayS32 src, GrayI16<?> dst, int divisor,
                GrowArray<DogArray_I32> workspaces ) {
        workspaces = BoofMiscOps.checkDeclare(workspaces, DogArray_I32::new);
        // Blocks span the rows from kernel.offset to end().
        BoofConcurrency.loopBlocks(kernel.offset, end(kernel, src.height), workspaces,
                new ConvolveImageStandard_SB_MT_Vertical28(src.width, kernel.width, kernel.data, src, kernel.offset,
                src.data, dst, dst.data, dst.stride, divisor));
    }

    /**
     * Horizontal row from 32-bit input to 32-bit output, with no narrowing.
     */
    static void _lambda$horizontal$29( GrayS32 dst, int kernelWidth, GrayS32 src, int srcStart, int offset,
                int[] srcData, int[] kernelData, int[] dstData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*src.stride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k]*kernelData[k];
            // The int sum is stored as it is.
            dstData[indexDst++] = total;
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayS32 src, GrayS32 dst ) {
        // Every row is processed.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal29(dst, kernel.width, src, src.startIndex,
                kernel.offset, src.data, kernel.data, dst.data));
    }

    /**
     * Vertical row from 32-bit input to 32-bit output, walking down each column.
     */
    static void _lambda$vertical$30( GrayS32 dst, int[] dstData, int width, int kernelWidth, GrayS32 src, int offset,
                int[] kernelData, int[] srcData, int y ) {
        int indexDst = dst.startIndex + y*dst.stride;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        for (int x = 0; x < width; x++, indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k*src.stride]*kernelData[k];
            // Stores the full int sum at column x.
            dstData[indexDst + x] = total;
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayS32 src, GrayS32 dst ) {
        // Rows range from kernel.offset to end().
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Vertical30(dst, dst.data, src.width, kernel.width, src, kernel.offset,
                kernel.data, src.data));
    }

    /**
     * Square 2D row from 32-bit input to 32-bit output.
     */
    static void _lambda$convolve$31( GrayS32 dst, int width, int height, int offset, Kernel2D_S32 kernel, GrayS32 src,
                int[] srcData, int[] kernelData, int[] dstData, int y ) {
        int kernelWidth = kernel.width;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = src.startIndex + (y - offset)*src.stride;
        int indexEnd = indexSrc + width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int ki = 0, indexKer = 0; ki < kernelWidth; ki++)
                for (int kj = 0; kj < kernelWidth; kj++)
                    total += srcData[indexSrc + ki*src.stride + kj]*kernelData[indexKer++];
            // The sum of the kernelWidth*kernelWidth products is stored unchanged.
            dstData[indexDst++] = total;
        }
    }

    public static void convolve( Kernel2D_S32 kernel, GrayS32 src, GrayS32 dst ) {
        // The same row range as the other 2D passes.
        BoofConcurrency.loopFor(kernel.offset, end(kernel, src.height),
                new ConvolveImageStandard_SB_MT_Convolve31(dst, src.width, src.height, kernel.offset,
                kernel, src, src.data, kernel.data, dst.data));
    }

    /**
     * Horizontal row from 32-bit input to 32-bit output, with rounded division.
     */
    static void _lambda$horizontal$32( GrayS32 dst, int kernelWidth, GrayS32 src, int srcStart, int srcStride,
                int[] srcData, int[] kernelData, int[] dstData, int offset, int divisor, int y ) {
        // halfDivisor is divisor/2; divisor 3 gives 1, so a total of 5 becomes 6/3 = 2.
        int halfDivisor = divisor/2;
        int indexDst = dst.startIndex + y*dst.stride + offset;
        int indexSrc = srcStart + y*srcStride;
        int indexEnd = indexSrc + src.width - kernelWidth + 1;
        for (; indexSrc < indexEnd; indexSrc++) {
            int total = 0;
            for (int k = 0; k < kernelWidth; k++)
                total += srcData[indexSrc + k]*kernelData[k];
            // No narrowing is needed: the rounded quotient goes straight into the int destination.
            dstData[indexDst++] = (total + halfDivisor)/divisor;
        }
    }

    public static void horizontal( Kernel1D_S32 kernel, GrayS32 src, GrayS32 dst, int divisor ) {
        // All rows are processed with the same divisor.
        BoofConcurrency.loopFor(0, src.height,
                new ConvolveImageStandard_SB_MT_Horizontal32(dst, kernel.width, src, src.startIndex, src.stride,
                src.data, kernel.data, dst.data, kernel.offset, divisor));
    }

    /**
     * Block version of the divided vertical pass from 32-bit input to 32-bit output.
     */
    static void _lambda$vertical$33( int width, int kernelWidth, int[] kernelData, GrayS32 src, int offset, int[] srcData,
                GrayS32 dst, int[] dstData, int dstStride, double divisor, DogArray_I32 work, int y0, int y1 ) {
        // The buffer is resized to the width and reused by every row of the block.
        int[] totals = work.resize(width).data;
        int halfDivisor = (int)divisor/2;
        for (int y = y0; y < y1; y++) {
            // Clears the sums of the previous row.
            Arrays.fill(totals, 0, width, 0);
            for (int k = 0; k < kernelWidth; k++) {
                int indexSrc = src.startIndex + (y - offset + k)*src.stride;
                for (int x = 0; x < width; x++)
                    totals[x] += srcData[indexSrc + x]*kernelData[k];
            }
            int indexDst = dst.startIndex + y*dstStride;
            // Casting the double quotient to int truncates toward zero, which matches integer
            // division of the same values.
            for (int x = 0; x < width; x++)
                dstData[indexDst + x] = (int)((totals[x] + halfDivisor)/divisor);
        }
    }

    public static void vertical( Kernel1D_S32 kernel, GrayS32 src, GrayS32 dst, int divisor,
                GrowArray<DogArray_I32> workspaces ) {
        // Ensures loopBlocks always gets a workspace collection.
        workspaces = BoofMiscOps.checkDeclare(workspaces, DogArray_I32::new);
        // Blocks cover rows kernel.offset to end() - 1. Rows outside that range keep their
        // previous destination values.
        BoofConcurrency.loopBlocks(kernel.offset, end(kernel, src.height), workspaces,
                new ConvolveImageStandard_SB_MT_Vertical33(src.width, kernel.width, kernel.data, src,
                kernel.offset, src.data, dst, dst.data, dst.stride, divisor));
    }
}
