/*
 * Numeric and key-path helpers: point addition, clamping, integer floor modulo (which trimPath
 * uses to wrap lengths), linear interpolation, and appending a resolved key path when a content
 * name matches.
 */
package lottie;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.KeyPathElementContent;

import java.util.ArrayList;

import com.airbnb.lottie.model.KeyPath;

public abstract class MiscUtils {
    public static final PointF tempPoint = new PointF();

    public static PointF addPoints(PointF pointF, PointF pointF2) {
        return new PointF(pointF.x + pointF2.x, pointF.y + pointF2.y);
    }

    /**
     * If the lower bound f3 exceeds the upper bound f4, f3 wins; clamp(5, 0, 3) gives 3.
     */
    public static float clamp(float f2, float f3, float f4) {
        return Math.max(f3, Math.min(f4, f2));
    }

    /**
     * Both arguments are truncated to int first, and a y below 1 in magnitude becomes 0 and throws
     * ArithmeticException. floorMod(-10.7, 100) takes i=-10 and i4=0; the signs differ and the
     * remainder is nonzero, so the quotient becomes -1 and the result is 90.
     */
    public static int floorMod(float x2, float y) {
        int i = (int) x2;
        int i3 = (int) y;
        int i4 = i / i3;
        return i - (i3 * ((((i ^ i3) >= 0) || (i % i3) == 0) ? i4 : i4 - 1));
    }

    /**
     * 0 gives start, 1 gives end, and values outside that range extrapolate; lerp(10, 20, 0.25) is
     * 12.5.
     */
    public static float lerp(float start, float end, float percentage) {
        return ((end - start) * percentage) + start;
    }

    /**
     * On a match at this depth, the parent path is extended by the content name, resolved to the
     * content and added to list; a null parentKeyPath throws at getClass before any change.
     */
    public static void addKeyPathIfMatches(KeyPath keyPath, int depth, ArrayList list, KeyPath parentKeyPath, KeyPathElementContent content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            String name = content.getName();
            parentKeyPath.getClass();
            KeyPath extended = parentKeyPath.addKey(name);
            KeyPath resolved = extended.resolve(content);
            list.add(resolved);
        }
    }
}
