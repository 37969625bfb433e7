/*
 * Defines four fixed presets of height and width ratios, three levels each, chosen by an integer
 * index. Each getter switches on index and returns a constant, so any index other than 0, 1 or 2
 * gets the same values as LEVEL_THREE. Within one preset, each ratio grows from level 1 to level
 * 3. Heights at indexes 2 and 3 are below those at 0 and 1, and widths never fall as the index
 * rises.
 */
package app.motion.legacy;

public final class LegacyMotion extends LegacyMotionSpecs {
    public static final LegacyMotion LEVEL_ZERO = new LegacyMotion(0);
    public static final LegacyMotion LEVEL_ONE = new LegacyMotion(1);
    public static final LegacyMotion LEVEL_TWO = new LegacyMotion(2);
    public static final LegacyMotion LEVEL_THREE = new LegacyMotion(3);
    public final int index;

    /**
     * The constructor is public and accepts any int: new LegacyMotion(7).getWidthLevel3() takes
     * the default branch and returns 0.780f, and so does -1.
     */
    public LegacyMotion(int index) {
        this.index = index;
    }

    @Override
    public final float getHeightLevel1() {
        switch (index) {
            case 0: return 0.126f;
            case 1: return 0.128f;
            case 2: return 0.095f;
            default: return 0.095f;
        }
    }

    @Override
    public final float getHeightLevel2() {
        switch (index) {
            case 0: return 0.378f;
            case 1: return 0.420f;
            case 2: return 0.286f;
            default: return 0.260f;
        }
    }

    @Override
    public final float getHeightLevel3() {
        switch (index) {
            case 0: return 0.650f;
            case 1: return 0.630f;
            case 2: return 0.476f;
            default: return 0.410f;
        }
    }

    @Override
    public final float getWidthLevel1() {
        switch (index) {
            case 0: return 0.070f;
            case 1: return 0.070f;
            case 2: return 0.130f;
            default: return 0.130f;
        }
    }

    @Override
    public final float getWidthLevel2() {
        switch (index) {
            case 0: return 0.260f;
            case 1: return 0.270f;
            case 2: return 0.380f;
            default: return 0.430f;
        }
    }

    @Override
    public final float getWidthLevel3() {
        switch (index) {
            case 0: return 0.450f;
            case 1: return 0.520f;
            case 2: return 0.780f;
            default: return 0.780f;
        }
    }
}
