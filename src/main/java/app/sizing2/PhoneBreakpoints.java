/*
 * Gives phone breakpoint values in two sets chosen by the variant field. Variant 0 returns the
 * COMPACT constants and every other variant returns the WIDE ones. COMPACT and WIDE are shared
 * instances built once in the static block with variants 0 and 1, though the public constructor
 * accepts any int. In each pair the wide value is smaller than the compact one, except level-3
 * width, which is Float.MAX_VALUE in both sets.
 */
package app.sizing2;

public final class PhoneBreakpoints implements BreakpointProvider {
    public static final PhoneBreakpoints COMPACT;
    public static final float HEIGHT1_COMPACT = 276.0f;
    public static final float HEIGHT1_WIDE = 230.0f;
    public static final float HEIGHT2_COMPACT = 111.0f;
    public static final float HEIGHT2_WIDE = 99.0f;
    public static final float HEIGHT3_COMPACT = 241.0f;
    public static final float HEIGHT3_WIDE = 214.0f;
    /**
     * Selects the set. Only 0 means compact, so 1, 2 or -5 all read the wide values.
     */
    public final int variant;
    public static final PhoneBreakpoints WIDE;
    public static final float WIDTH2_COMPACT = 109.0f;
    public static final float WIDTH2_WIDE = 96.0f;
    /**
     * Float.MAX_VALUE leaves the level-3 width with no practical upper limit for phones.
     */
    public static final float WIDTH3_COMPACT = Float.MAX_VALUE;
    public static final float WIDTH3_WIDE = Float.MAX_VALUE;

    static {
        COMPACT = new PhoneBreakpoints(0);
        WIDE = new PhoneBreakpoints(1);
    }

    public PhoneBreakpoints(int variant) {
        super();
        this.variant = variant;
    }

    @Override
    public final float getHeightLevel1() {
        switch (this.variant) {
            case 0:
                return HEIGHT1_COMPACT;
            default:
                return HEIGHT1_WIDE;
        }
    }

    @Override
    public final float getHeightLevel2() {
        switch (this.variant) {
            case 0:
                return HEIGHT2_COMPACT;
            default:
                return HEIGHT2_WIDE;
        }
    }

    @Override
    public final float getHeightLevel3() {
        switch (this.variant) {
            case 0:
                return HEIGHT3_COMPACT;
            default:
                return HEIGHT3_WIDE;
        }
    }

    @Override
    public final float getWidthLevel2() {
        switch (this.variant) {
            case 0:
                return WIDTH2_COMPACT;
            default:
                return WIDTH2_WIDE;
        }
    }

    @Override
    public final float getWidthLevel3() {
        switch (this.variant) {
            case 0:
                return WIDTH3_COMPACT;
            default:
                return WIDTH3_WIDE;
        }
    }
}
