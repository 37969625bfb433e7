/*
 * Defines four fixed presets of damping, stiffness, peak scale, minimum scale, offset ratio and
 * velocity, chosen by an integer index. Each getter switches on index, and any index other than 0,
 * 1 or 2 gets the LEVEL_THREE values.
 */
package app.motion2;

public final class StandardMotion extends StandardMotionSpecs {
    public static final StandardMotion LEVEL_ZERO = new StandardMotion(0);
    public static final StandardMotion LEVEL_ONE = new StandardMotion(1);
    public static final StandardMotion LEVEL_TWO = new StandardMotion(2);
    public static final StandardMotion LEVEL_THREE = new StandardMotion(3);
    public final int index;

    public StandardMotion(int index) {
        this.index = index;
    }

    /**
     * Indexes 0 and 2 share damping, stiffness and peak scale, and so do 1 and 3. Indexes 1 and 3
     * differ only in velocity, 0.76f against 0.78f.
     */
    @Override
    public final float getDamping() {
        switch (index) {
            case 0: return 0.13f;
            case 1: return 0.19f;
            case 2: return 0.13f;
            default: return 0.19f;
        }
    }

    @Override
    public final float getStiffness() {
        switch (index) {
            case 0: return 0.39f;
            case 1: return 0.37f;
            case 2: return 0.39f;
            default: return 0.37f;
        }
    }

    @Override
    public final float getPeakScale() {
        switch (index) {
            case 0: return 0.65f;
            case 1: return 0.71f;
            case 2: return 0.65f;
            default: return 0.71f;
        }
    }

    /**
     * Minimum scale is the first getter where 0 and 2 split, 0.12f against 0.10f. Offset ratio and
     * velocity also differ between them.
     */
    @Override
    public final float getMinScale() {
        switch (index) {
            case 0: return 0.12f;
            case 1: return 0.16f;
            case 2: return 0.10f;
            default: return 0.16f;
        }
    }

    @Override
    public final float getOffsetRatio() {
        switch (index) {
            case 0: return 0.340f;
            case 1: return 0.360f;
            case 2: return 0.375f;
            default: return 0.360f;
        }
    }

    @Override
    public final float getVelocity() {
        switch (index) {
            case 0: return 0.56f;
            case 1: return 0.76f;
            case 2: return 0.64f;
            default: return 0.78f;
        }
    }
}
