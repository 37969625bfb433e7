/*
 * Maps a screen size in dp to a level flag by testing it against seven rectangles built from the
 * six breakpoint getters a subclass supplies. pickSizeLevel builds the rectangles in a fixed order
 * and scales each bound by a reference size. It then returns the type of the first token whose
 * rectangle contains the point, or 0. Each check and the final choice are written to the Android
 * log, and toString formats the breakpoints for that last message.
 */
package app.sizing2;

import android.util.Log;
import android.util.Size;
import android.util.SizeF;

import java.util.Iterator;

import app.theme.ThemeTokens;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

public abstract class SizeRatioPolicy {

    public SizeRatioPolicy() {
        super();
    }

    public abstract float getHeightLevel1();

    public abstract float getHeightLevel2();

    public abstract float getHeightLevel3();

    public abstract float getWidthLevel1();

    public abstract float getWidthLevel2();

    public abstract float getWidthLevel3();

    public final int pickSizeLevel(float screenWidthDp, float screenHeightDp, Size reference) {
        Pair[] ranges = new Pair[7];
        ThemeTokens token = new ThemeTokens(1);
        // Range 0 runs from the origin to width level 1 and height level 1. Ranges 1 and 2
        // continue along the width axis below height level 1, and ranges 3 to 6 start at or above
        // height level 1.
        SizeRange range = new SizeRange(new SizeF(0f, 0f), new SizeF(this.getWidthLevel1(), this.getHeightLevel1()));
        ranges[0] = new Pair(token, range);
        token = new ThemeTokens(2);
        // Adding 0.0001 to a lower bound keeps a value that sits exactly on the previous range's
        // upper bound out of this range, so the earlier range claims it.
        range = new SizeRange(new SizeF(this.getWidthLevel1() + 0.0001f, 0f), new SizeF(this.getWidthLevel2(), this.getHeightLevel1()));
        ranges[1] = new Pair(token, range);
        token = new ThemeTokens(4);
        range = new SizeRange(new SizeF(this.getWidthLevel2() + 0.0001f, 0f), new SizeF(this.getWidthLevel3(), this.getHeightLevel1()));
        ranges[2] = new Pair(token, range);
        token = new ThemeTokens(8);
        range = new SizeRange(new SizeF(this.getWidthLevel1() + 0.0001f, this.getHeightLevel1() + 0.0001f), new SizeF(this.getWidthLevel2(), this.getHeightLevel2()));
        ranges[3] = new Pair(token, range);
        token = new ThemeTokens(16);
        range = new SizeRange(new SizeF(this.getWidthLevel2() + 0.0001f, this.getHeightLevel1() + 0.0001f), new SizeF(this.getWidthLevel3(), this.getHeightLevel2()));
        ranges[4] = new Pair(token, range);
        token = new ThemeTokens(32);
        range = new SizeRange(new SizeF(this.getWidthLevel2() + 0.0001f, this.getHeightLevel2() + 0.0001f), new SizeF(this.getWidthLevel3(), this.getHeightLevel3()));
        ranges[5] = new Pair(token, range);
        token = new ThemeTokens(64);
        range = new SizeRange(new SizeF(this.getWidthLevel2() + 0.0001f, this.getHeightLevel3() + 0.0001f), new SizeF(this.getWidthLevel3(), 1.0f));
        ranges[6] = new Pair(token, range);

        // First range whose scaled bounds contain the given width and height
        Iterator iterator = ArraysKt.toList(ranges).iterator();
        Object match;
        while(true) {
            if(!iterator.hasNext()) {
                match = null;
                break;
            }

            match = iterator.next();
            SizeRange candidate = (SizeRange)((Pair)match).getSecond();
            int width = reference.getWidth();
            int height = reference.getHeight();
            String referenceText = String.valueOf(reference);
            SizeF min = candidate.min;
            String minText = String.valueOf(min);
            SizeF max = candidate.max;
            Log.i("SizeRatioPolicy", "checkFitInSizeRange at " + referenceText + " / " + minText + ", " + max);
            // Bounds are multiplied by the reference size, not compared directly. With a reference
            // width of 2 and width level 1 of 100, range 0 accepts screenWidthDp from 0 to 200,
            // and range 1 starts at 200.0002.
            float scaleWidth = width;
            if(!(screenWidthDp >= min.getWidth() * scaleWidth) || !(screenWidthDp <= max.getWidth() * scaleWidth)) {
                continue;
            }

            float scaleHeight = height;
            // Both tests are inclusive at each end, and a range matches only when width and height
            // both fit.
            if(screenHeightDp >= min.getHeight() * scaleHeight && screenHeightDp <= max.getHeight() * scaleHeight) {
                break;
            }
        }

        Pair found = (Pair)match;
        int level;
        // When the iterator runs out without a fit, match is null and the level falls back to 0.
        if(found != null) {
            level = ((ThemeTokens)found.getFirst()).type;
        }
        else {
            level = 0;
        }

        Log.i("SizeRatioPolicy", "convertDpToSize : " + screenWidthDp + ", " + screenHeightDp + ", " + ThemeTokens.describe(level) + " / " + this);
        return level;
    }

    @Override
    public final String toString() {
        // The level-0 bounds of 0.0 and the height level 4 bound of 1.0 are written as literals
        // because pickSizeLevel fixes them instead of reading them from getters.
        return "widthLevel0=0.0,widthLevel1=" + this.getWidthLevel1() + "widthLevel2=" + this.getWidthLevel2() + ",widthLevel3=" + this.getWidthLevel3() + "heightLevel0=0.0,heightLevel1=" + this.getHeightLevel1() + "heightLevel2=" + this.getHeightLevel2() + ",heightLevel3=" + this.getHeightLevel3() + ",heightLevel4=1.0";
    }
}
