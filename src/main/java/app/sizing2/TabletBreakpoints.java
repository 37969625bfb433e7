/*
 * Gives tablet breakpoint values in two sets selected by the variant field. Variant 0 returns the
 * COMPACT constants and any other variant returns the WIDE ones. The static block builds the
 * shared COMPACT and WIDE instances with variants 0 and 1, while the public constructor accepts
 * any int. Unlike the phone set, level-3 width is finite, 600 compact and 530 wide. Each wide
 * value is below its compact counterpart.
 */
package app.sizing2;

public final class TabletBreakpoints implements BreakpointProvider {
    public static final TabletBreakpoints COMPACT;
    public static final float HEIGHT1_COMPACT = 268.0f;
    public static final float HEIGHT1_WIDE = 250.0f;
    public static final float HEIGHT2_COMPACT = 131.0f;
    public static final float HEIGHT2_WIDE = 116.0f;
    public static final float HEIGHT3_COMPACT = 354.0f;
    public static final float HEIGHT3_WIDE = 308.0f;
    /**
     * Only 0 selects the compact set, and every other value falls to the default branch.
     */
    public final int variant;
    public static final TabletBreakpoints WIDE;
    public static final float WIDTH2_COMPACT = 118.0f;
    public static final float WIDTH2_WIDE = 105.0f;
    public static final float WIDTH3_COMPACT = 600.0f;
    public static final float WIDTH3_WIDE = 530.0f;

    static {
        COMPACT = new TabletBreakpoints(0);
        WIDE = new TabletBreakpoints(1);
    }

    public TabletBreakpoints(int variant) {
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
