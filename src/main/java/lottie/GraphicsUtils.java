/*
 * Drawing helpers: trimming a path to a window of its length, measuring the scale a matrix
 * applies, resizing bitmaps, saving canvas layers and closing resources without checked
 * exceptions. trimPath and getMatrixScale reuse a PathMeasure, two Paths and a float array held in
 * ThreadLocals. They allocate nothing per call, and each thread gets its own buffers, but those
 * buffers are overwritten on the next call.
 */
package lottie;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

import com.airbnb.lottie.L;

public abstract class GraphicsUtils {
    public static final ThreadLocal<PathMeasure> matrixPts = ThreadLocal.withInitial(PathMeasure::new);
    public static final ThreadLocal<Path> pxPts = ThreadLocal.withInitial(Path::new);
    public static final ThreadLocal<Path> histPxPts = ThreadLocal.withInitial(Path::new);
    public static final ThreadLocal<float[]> lastPoint = ThreadLocal.withInitial(() -> new float[4]);
    public static final float SQRT2_HALF = (float) (Math.sqrt(2.0d) / 2.0d);

    /**
     * f2 and f3 are start and end fractions and f4 is an offset fraction, all scaled by the path
     * length. Ends that run past the length or below zero are wrapped, so the kept piece may cross
     * the path's start point.
     */
    public static void trimPath(Path path, float f2, float f3, float f4) {
        PathMeasure pathMeasure = (PathMeasure) matrixPts.get();
        Path path2 = (Path) pxPts.get();
        Path path3 = (Path) histPxPts.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        if (f2 == 1.0f && f3 == 0.0f) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // A path shorter than 1 unit, or a window covering about the whole length (end minus start
        // within 0.01 of 1), is left as it is.
        if (length < 1.0f || Math.abs((f3 - f2) - 1.0f) < 0.01d) {
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // Example with length 100, f2 0.2, f3 0.6 and f4 0.5: the ends are 20 and 60, shifted to
        // 70 and 110; only max exceeds the length, so the result is 70–100 plus the piece 0–10
        // added below.
        float f5 = f2 * length;
        float f6 = f3 * length;
        float min = Math.min(f5, f6);
        float max = Math.max(f5, f6);
        float f7 = f4 * length;
        min += f7;
        max += f7;
        // floorMod truncates to ints, so wrapped ends lose their fractional part.
        if (min >= length && max >= length) {
            min = MiscUtils.floorMod(min, length);
            max = MiscUtils.floorMod(max, length);
        }
        if (min < 0.0f) {
            min = MiscUtils.floorMod(min, length);
        }
        if (max < 0.0f) {
            max = MiscUtils.floorMod(max, length);
        }
        // Equal ends mean an empty window, so the path is cleared.
        if (min == max) {
            path.reset();
            L.endSection("applyTrimPathIfNeeded");
            return;
        }
        // A start at or past the end, for example 90 and 10, moves min to -10; getSegment then
        // gives 0–10, and the branch at 400 appends 90–100.
        if (min >= max) {
            min -= length;
        }
        path2.reset();
        // startWithMoveTo is true, so each piece begins its own contour instead of being joined by
        // a line.
        pathMeasure.getSegment(min, max, path2, true);
        if (max > length) {
            path3.reset();
            pathMeasure.getSegment(0.0f, max % length, path3, true);
            path2.addPath(path3);
        } else if (min < 0.0f) {
            path3.reset();
            pathMeasure.getSegment(min + length, length, path3, true);
            path2.addPath(path3);
        }
        // The caller's path is replaced in place; path2 is a per-thread buffer that the next call
        // reuses.
        path.set(path2);
        L.endSection("applyTrimPathIfNeeded");
    }

    /**
     * A null argument is ignored; runtime exceptions are rethrown, while checked ones such as
     * IOException are dropped.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e7) {
                throw e7;
            } catch (Exception unused) {
            }
        }
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * A vector of length 1 from (0,0) to (√2/2,√2/2) is mapped, and its new length is the scale. A
     * uniform scale of 2 gives 2; a scale of (2,1) gives sqrt(2+0.5)≈1.58.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] fArr = (float[]) lastPoint.get();
        fArr[0] = 0.0f;
        fArr[1] = 0.0f;
        float f2 = SQRT2_HALF;
        fArr[3] = f2;
        fArr[2] = f2;
        matrix.mapPoints(fArr);
        return (float) Math.hypot(fArr[2] - fArr[0], fArr[3] - fArr[1]);
    }

    /**
     * When scaling happens the input bitmap is recycled, so callers must use only the returned
     * bitmap; at the same size the input is returned untouched.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int i, int i3) {
        if (bitmap.getWidth() == i && bitmap.getHeight() == i3) {
            return bitmap;
        }
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, i, i3, true);
        bitmap.recycle();
        return createScaledBitmap;
    }

    public static void saveLayer(Canvas canvas, RectF rectF, Paint paint) {
        canvas.saveLayer(rectF, paint);
        L.endSection("Utils#saveLayer");
    }
}
